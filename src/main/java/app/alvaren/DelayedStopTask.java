/*
 * A timer task that, when it fires, posts a UiActionRunnable built with code 18 and this task to
 * the main looper of the operation's context, so that work runs on the UI thread.
 */
package app.alvaren;

import android.os.Handler;

import java.util.TimerTask;

import app.sync.UiActionRunnable;

import logging.Logger;

public final class DelayedStopTask extends TimerTask {

    public final DelayedOperation delayedOperation;

    public DelayedStopTask(final DelayedOperation delayedOperation) {
        this.delayedOperation = delayedOperation;
    }

    @Override
    public final void run() {
        final DelayedOperation delayed = delayedOperation;
        // Throws NullPointerException here, before anything is posted, when operation is null.
        delayed.operation.getClass();
        Logger.log("c", "executing delayed operation with tag: delayStopListening");
        new Handler(delayed.context.getMainLooper()).post((new UiActionRunnable(18, this)));
        // Cancelling after the post keeps a repeating schedule from firing this task again.
        cancel();
    }

}
