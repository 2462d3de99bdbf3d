// Stand-in for the Play services ConnectionResult.
package app.status;

public class ConnectionOutcome {
    public final int code;

    public ConnectionOutcome(int code) {
        this.code = code;
    }
}
