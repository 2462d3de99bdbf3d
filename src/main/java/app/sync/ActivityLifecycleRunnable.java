/*
 * Handles an activity resume (type 0) or pause (any other type) for an engagement tracker, on that
 * tracker's thread. A resume may restart the engagement timer at the event timestamp. It also
 * removes any pause job still pending, clears the paused flag and the running state, may retry
 * trigger URI registration, and records a timeout time. A pause posts a job that runs 2000 ms
 * later unless a resume removes it first, and cancels the timer's delayed action when engagement
 * is tracked. The two branches meet through helper.state, which holds the pending pause job.
 */
package app.sync;

import app.alvaren.VoiceController;

import com.google.android.gms.internal.ads.LogWriter;

import support.TargetHolder;

public final class ActivityLifecycleRunnable implements Runnable {
    /**
     * Selects the branch: 0 runs the resume path and every other value runs the pause path.
     */
    public final int type;

    public final EngagementTracker owner;
    /**
     * Event time supplied by the caller; it feeds the log, the timer fields and the pause job, and
     * is separate from the wall-clock time read in each branch.
     */
    public final long timestamp;

    public ActivityLifecycleRunnable(EngagementTracker tracker, long stamp, int type) {
        this.type = type;
        this.timestamp = stamp;
        this.owner = tracker;
    }

    @Override
    public void run() {
        switch (this.type) {
            case 0:
                {
                    EngagementTracker tracker = this.owner;
                    // Confirms the caller is on the tracker's thread before any shared tracker or
                    // timer state is read or written below.
                    tracker.checkThread();
                    com.google.android.gms.internal.ads.EngagementTimer timer = tracker.timerState;
                    tracker.ensureHandler();
                    LogWriter log = tracker.getLog().debug;
                    long timestamp = this.timestamp;
                    log.log(timestamp, "Activity resumed, time");
                    Config config = ((AnalyticsHost) tracker.host).config;
                    // With RESUME_CHECK on, the timer is reset when engagement is tracked or the
                    // tracker is running. With it off, the stored paused flag takes the running
                    // check's place.
                    if (config.isFlagEnabled(null, FeatureFlags.RESUME_CHECK)) {
                        if (config.tracksEngagement() || tracker.running) {
                            ((EngagementTracker) timer.owner).checkThread();
                            ((DelayedAction) timer.delayedAction).cancel();
                            // Setting both start and last time to the resume timestamp restarts
                            // the elapsed engagement at zero; for example, a resume at 5000 leaves
                            // startTime and lastTime both at 5000.
                            timer.startTime = timestamp;
                            timer.lastTime = timestamp;
                        }
                    } else if (config.tracksEngagement() || tracker.getPreferenceStore().pausedFlag.get()) {
                        ((EngagementTracker) timer.owner).checkThread();
                        ((DelayedAction) timer.delayedAction).cancel();
                        timer.startTime = timestamp;
                        timer.lastTime = timestamp;
                    }
                    VoiceController helper = tracker.callbackHelper;
                    EngagementTracker target = (EngagementTracker) helper.target;
                    target.checkThread();
                    // This is the job the pause branch stores; it is null when no pause has stored
                    // one in helper.state.
                    ResultDispatcher pendingJob = (ResultDispatcher) helper.state;
                    if (pendingJob != null) {
                        // Removing the job stops a pause that is followed by a resume within 2000
                        // ms from ever running its delayed work.
                        target.handler.removeCallbacks(pendingJob);
                    }
                    target.getPreferenceStore().pausedFlag.set(false);
                    target.checkThread();
                    target.running = false;
                    // A retry needs both the feature flag and a retry left pending by the
                    // registrar; if either is false, nothing is attempted.
                    if (((AnalyticsHost) target.host).config.isFlagEnabled(null, FeatureFlags.TRIGGER_URI_RETRY)
                            && target.getTriggerRegistrar().retryPending) {
                        target.getLog().debug.log("Retrying trigger URI registration in foreground");
                        target.getTriggerRegistrar().retryRegistration();
                    }
                    TargetHolder timeoutTask = tracker.timeoutTask;
                    EngagementTracker timeoutOwner = (EngagementTracker) timeoutTask.target;
                    AnalyticsHost host = (AnalyticsHost) timeoutOwner.host;
                    timeoutOwner.checkThread();
                    // The time is recorded only while the host is enabled, and it comes from the
                    // system clock rather than from the event timestamp.
                    if (host.isEnabled()) {
                        // The getClass call only forces a null check on the clock; the time itself
                        // is read from System.currentTimeMillis.
                        host.clock.getClass();
                        timeoutTask.recordTime(System.currentTimeMillis());
                    }
                    return;
                }

            default:
                {
                    EngagementTracker tracker = this.owner;
                    tracker.checkThread();
                    tracker.ensureHandler();
                    LogWriter log = tracker.getLog().debug;
                    long timestamp = this.timestamp;
                    log.log(timestamp, "Activity paused, time");
                    VoiceController helper2 = tracker.callbackHelper;
                    EngagementTracker tracker2 = (EngagementTracker) helper2.target;
                    ((AnalyticsHost) tracker2.host).clock.getClass();
                    long currentTimeMillis = System.currentTimeMillis();
                    // The job captures the helper, the wall-clock time of the pause and the
                    // activity timestamp, so it can tell both times apart when it runs.
                    ResultDispatcher pendingJob = new ResultDispatcher(helper2, currentTimeMillis, timestamp);
                    // Storing the job in helper.state is what lets the resume branch find it and
                    // remove it from the handler.
                    helper2.state = pendingJob;
                    // For example, a pause followed by a resume 1500 ms later removes the job
                    // before it runs; a resume 2500 ms later comes after it has already run.
                    tracker2.handler.postDelayed(pendingJob, 2000L);
                    // The timer's delayed action is cancelled only when engagement tracking is on;
                    // otherwise it is left as it is.
                    if (((AnalyticsHost) tracker.host).config.tracksEngagement()) {
                        ((DelayedAction) tracker.timerState.delayedAction).cancel();
                    }
                    return;
                }
        }
    }
}
