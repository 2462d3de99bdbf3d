// Stand-in for the Play services measurement consent and settings coordinator.
package app.sync;

public class SyncCoordinator {
    public ScheduledTask pendingTask;

    public void checkOnWorkerThread() {
    }

    public void applySettings(SyncSettings settings) {
    }

    public static void updateSettings(SyncCoordinator owner, SyncSettings settings, long timestamp, boolean deferred, boolean flag) {
    }
}
