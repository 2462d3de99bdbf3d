// Stand-in for the Play services measurement status log writer.
package app.sync;

public class StatusLog {
    public void log(String message) {
    }
}
