/*
 * Touch listener that consumes every event on the view it is set on.
 */
package app.morph;

import android.view.MotionEvent;
import android.view.View;

/** Swallows every touch, so a button can't be pressed while it shows progress. */
public final class ButtonTouchListener implements View.OnTouchListener {

    public ButtonTouchListener(int kind) {
    }

    @Override
    public boolean onTouch(View view, MotionEvent event) {
        // Returning true marks the event as handled, so the view's own press and click handling
        // never sees it.
        return true;
    }
}
