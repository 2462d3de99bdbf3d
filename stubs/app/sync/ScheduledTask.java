// Stand-in for the Play services measurement scheduled task.
package app.sync;

public class ScheduledTask {
    public void cancel() {
    }
}
