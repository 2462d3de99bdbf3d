/*
 * Each run adds STEP, capped at 100, then either reposts itself on the handler after DELAY_MS or
 * calls the listener. Starting from 0, that makes ten runs 100 ms apart, with the listener called
 * on the tenth.
 */
package app.util;

import android.os.Handler;

import com.obdarel.eazytype.hindi.free.views.morphingbutton.impl.LinearProgressButton;

/**
 * Raises the progress by one step each run and shows it on the button; it runs again until the
 * bar is full and then tells the state's listener.
 */
public final class ProgressPollRunnable implements Runnable {

    public static final int STEP = 10;
    public static final long DELAY_MS = 100;

    public final ProgressAnimationState state;
    public final LinearProgressButton button;
    public final Handler handler;

    public ProgressPollRunnable(ProgressAnimationState state, LinearProgressButton button,
            Handler handler, int kind) {
        this.state = state;
        this.button = button;
        this.handler = handler;
    }

    @Override
    public void run() {
        // The cap means the bar always ends exactly full. Example: from 95, one run gives min(100,
        // 105) = 100.
        state.progress = Math.min(100, state.progress + STEP);
        button.setProgress(state.progress);
        if (state.progress < 100) {
            handler.postDelayed(this, DELAY_MS);
        } else {
            // Nothing is posted after this, so the chain stops here.
            state.listener.onEvent();
        }
    }
}
