/*
 * progress starts at 0; ProgressPollRunnable raises it, caps it at 100 and then calls the
 * listener.
 */
package app.util;

/** The progress of a setup button's bar, 0 to 100, and whom to tell when it is full. */
public final class ProgressAnimationState {

    public final Callback listener;
    public int progress;

    public ProgressAnimationState(Callback listener) {
        this.listener = listener;
    }
}
