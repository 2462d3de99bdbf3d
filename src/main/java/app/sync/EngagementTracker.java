/*
 * Service component that, when built, creates and seeds an engagement timer and a voice controller
 * bound to itself, and creates a main-looper handler on request. It never asks to be initialized,
 * so the timer, the controller and timeoutTask exist from construction without any further setup
 * here.
 */
package app.sync;

import android.os.Looper;
import android.os.SystemClock;

import app.alvaren.VoiceController;
import app.task.ActionTask;

import com.google.android.gms.internal.ads.MainHandler;

/**
 * Never asks to be initialized, because shouldInitialize always returns false.
 */
public final class EngagementTracker extends ServiceComponent {
    /**
     * Starts true at construction.
     */
    public boolean running = true;
    public final com.google.android.gms.internal.ads.EngagementTimer timerState;
    public final VoiceController callbackHelper;
    public MainHandler handler;

    public final ActionTask timeoutTask = new ActionTask(21, this);

    public EngagementTracker(SyncService service) {
        super(service);

        com.google.android.gms.internal.ads.EngagementTimer timer = new com.google.android.gms.internal.ads.EngagementTimer();
        timer.owner = this;
        SyncService syncService = (SyncService) this.host;
        // The timer's delayed action holds the timer and the service, and the timer's owner is
        // this component, so these objects refer to each other.
        timer.delayedAction = new TimerCallback(timer, syncService, 0);
        // Throws NullPointerException here if the service has no clock, before any timer value is
        // set.
        syncService.clock.getClass();
        // One elapsedRealtime reading seeds both timer fields, so they start equal; this clock is
        // monotonic and ignores wall-clock changes.
        long elapsedRealtime = SystemClock.elapsedRealtime();
        timer.lastTime = elapsedRealtime;
        timer.startTime = elapsedRealtime;
        this.timerState = timer;
        this.callbackHelper = new VoiceController(this);
    }

    @Override
    public final boolean shouldInitialize() {
        return false;
    }

    /**
     * Must run on the worker thread. The handler is created once, on first call, and always
     * targets the main looper.
     */
    public final void ensureHandler() {
        this.checkOnWorkerThread();
        // Later calls keep the first handler, so every caller shares one instance.
        if (this.handler == null) {
            this.handler = new MainHandler(Looper.getMainLooper(), 1);
        }
    }
}
