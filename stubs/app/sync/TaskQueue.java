// Stand-in for the Play services measurement service-side task queue.
package app.sync;

import java.util.List;

public class TaskQueue {
    public List<Runnable> pendingTasks;

    public void checkStarted() {
    }

    public WorkScheduler getScheduler() {
        return null;
    }

    public void runPending() {
    }
}
