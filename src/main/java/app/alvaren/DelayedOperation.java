/*
 * Keeps at most one pending timer per instance: start and cancel synchronize on the instance, and
 * start cancels before it schedules, so a restart can't leave two timers running. The timer thread
 * is a daemon, so it doesn't keep the process alive.
 */
package app.alvaren;

import android.content.Context;

import java.util.Timer;

import app.speech.SpeechSession;

/**
 * The silence stop of a voice session: start() (re)arms a timer; when it fires, DelayedStopTask
 * posts UiActionRunnable case 18, which stops operation.callback on the main thread.
 */
public final class DelayedOperation {
    /** The delayed operation: the session it stops. */
    public static final class StopOperation {
        public final SpeechSession callback;

        public StopOperation(SpeechSession callback) {
            this.callback = callback;
        }
    }

    public final Context context;
    public final long delayMillis;
    public final StopOperation operation;
    private Timer timer;

    public DelayedOperation(Context context, long delayMillis, SpeechSession session) {
        this.context = context;
        this.delayMillis = delayMillis;
        this.operation = new StopOperation(session);
    }

    /** Starts the countdown again from now; an earlier one is dropped. */
    public synchronized void start() {
        // Each call pushes the deadline back: with a 2000 ms delay, calls at 0 ms and 1000 ms make
        // it fire at 3000 ms.
        cancel();
        timer = new Timer(true);
        timer.schedule(new DelayedStopTask(this), delayMillis);
    }

    public synchronized void cancel() {
        if (timer != null) {
            timer.cancel();
            // Set to null so that a second cancel does nothing.
            timer = null;
        }
    }
}
