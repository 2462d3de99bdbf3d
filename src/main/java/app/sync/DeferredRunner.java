/*
 * Deferred task that applies the captured settings on its owner, then calls the coordinator's
 * static update with the same settings, timestamp and flag. caseId only decides whether the fourth
 * update argument is false or true.
 */
package app.sync;

public final class DeferredRunner implements Runnable {
    public final int caseId;
    public final SyncSettings target;
    public final long timestamp;
    public final boolean flag;
    public final SyncCoordinator owner;

    public DeferredRunner(SyncCoordinator owner, SyncSettings target, long timestamp, boolean flag, int caseId) {
        this.caseId = caseId;
        this.target = target;
        this.timestamp = timestamp;
        this.flag = flag;
        this.owner = owner;
    }

    @Override
    public final void run() {
        // Both branches apply the settings; only the fourth argument of the update differs.
        switch (this.caseId) {
            case 0:
                this.owner.applySettings(this.target);
                SyncCoordinator.updateSettings(this.owner, this.target, this.timestamp, false, this.flag);
                return;
            // Every caseId other than 0 lands here, so 1 and 7 both pass true.
            default:
                this.owner.applySettings(this.target);
                SyncCoordinator.updateSettings(this.owner, this.target, this.timestamp, true, this.flag);
                return;
        }
    }
}
