/*
 * All timing runs on one main-thread handler with one self-reposting runnable. A down event first
 * removes any pending repeat, so two chains never run at once, and an up or cancel removes it to
 * stop. Returning true on down claims the gesture, so the later up and cancel events reach this
 * listener.
 */
package click;

import android.os.Handler;
import android.os.Looper;
import android.view.MotionEvent;
import android.view.View;

/**
 * Repeats a click while the view is held: once on touch down, then again after a first delay
 * and at a fixed interval until the finger lifts or the touch is cancelled.
 */
public final class RepeatingTouchListener implements View.OnTouchListener {
    public static final int INITIAL_DELAY_MS = 400;
    public static final int REPEAT_INTERVAL_MS = 50;

    public final View.OnClickListener action;
    private final Handler handler = new Handler(Looper.getMainLooper());
    /**
     * The view of the latest down, which the repeat runnable clicks; a down on another view
     * redirects the repeats to it.
     */
    private View heldView;
    private final Runnable repeat = new Runnable() {
        @Override
        public void run() {
            // Example: holding for one second gives the down click, then clicks at 400 ms and
            // every 50 ms up to 1000 ms, which is 13 more.
            action.onClick(heldView);
            handler.postDelayed(this, REPEAT_INTERVAL_MS);
        }
    };

    public RepeatingTouchListener(View.OnClickListener action) {
        this.action = action;
    }

    @Override
    public boolean onTouch(View view, MotionEvent event) {
        switch (event.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                heldView = view;
                handler.removeCallbacks(repeat);
                view.setPressed(true);
                action.onClick(view);
                handler.postDelayed(repeat, INITIAL_DELAY_MS);
                return true;
            case MotionEvent.ACTION_UP:
            case MotionEvent.ACTION_CANCEL:
                handler.removeCallbacks(repeat);
                view.setPressed(false);
                return true;
            default:
                // Moves are not consumed here, so the view stays pressed and repeating while the
                // finger slides.
                return false;
        }
    }
}
