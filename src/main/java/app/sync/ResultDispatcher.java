package app.sync;

import app.alvaren.VoiceController;

/**
 * Posts a callback that holds this dispatcher onto the engagement tracker's scheduler. owner.target
 * must be an EngagementTracker, or the cast fails.
 */
public final class ResultDispatcher implements Runnable {
    public final VoiceController owner;
    public final long currentTimeMillis;
    public final long pauseTimestamp;

    public ResultDispatcher(VoiceController owner, long currentTimeMillis, long pauseTimestamp) {
        this.owner = owner;
        this.currentTimeMillis = currentTimeMillis;
        this.pauseTimestamp = pauseTimestamp;
    }

    @Override
    public final void run() {
        EngagementTracker tracker = (EngagementTracker) owner.target;
        WorkScheduler result = tracker.getScheduler();
        androidx.lifecycle.QueuedTask callback = new androidx.lifecycle.QueuedTask(27);
        callback.target = this;
        result.post(callback);
    }
}
