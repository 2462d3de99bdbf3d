/*
 * Watches touches on suggestion items and dismisses the long-press preview, held in a static field
 * of SuggestionLongClickListener, when a gesture ends. Returning false for every event lets the
 * view handle the touch as well, including its clicks and long presses.
 */
package touch;

import android.view.MotionEvent;
import android.view.View;

import click.SuggestionLongClickListener;
import com.android.inputmethod.latin.suggestions.SuggestionStripHalperView;

/** Closes the long-press preview of a strip item when the finger lifts; the touch goes on. */
public final class ClosePopupListener implements View.OnTouchListener {
    /** 1: the items of the strip and of its more-suggestions popup. */
    public final int kind;
    public final SuggestionStripHalperView strip;

    public ClosePopupListener(int kind, SuggestionStripHalperView strip) {
        this.kind = kind;
        this.strip = strip;
    }

    @Override
    public boolean onTouch(View v, MotionEvent event) {
        // getActionMasked removes the pointer index bits, so multi-touch events compare correctly.
        int action = event.getActionMasked();
        // CANCEL is included so the preview also closes when a parent takes over the gesture, for
        // example on a scroll.
        if ((action == MotionEvent.ACTION_UP || action == MotionEvent.ACTION_CANCEL)
                && SuggestionLongClickListener.previewPopup != null) {
            SuggestionLongClickListener.previewPopup.dismiss();
        }
        return false;
    }
}
