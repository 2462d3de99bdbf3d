// Stand-in for the Play services measurement worker scheduler.
package app.sync;

public class WorkScheduler {
    public void checkThread() {
    }

    public void post(Runnable task) {
    }
}
