package app.sync;

import app.alvaren.VoiceController;

/**
 * Posts a callback that holds this dispatcher onto the request manager's scheduler. owner.target
 * must be an AdRequestManager, or the cast fails.
 */
public final class ResultDispatcher implements Runnable {
    public final VoiceController owner;
    public final long timeoutMillis;
    public final long intervalMillis;

    public ResultDispatcher(VoiceController owner, long timeoutMillis, long intervalMillis) {
        this.owner = owner;
        this.timeoutMillis = timeoutMillis;
        this.intervalMillis = intervalMillis;
    }

    @Override
    public final void run() {
        AdRequestManager requestManager = (AdRequestManager) owner.target;
        WorkScheduler result = requestManager.getScheduler();
        androidx.lifecycle.QueuedTask callback = new androidx.lifecycle.QueuedTask(27);
        callback.target = this;
        result.post(callback);
    }
}
