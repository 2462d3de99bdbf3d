/*
 * Does nothing when the popup closes; it only fills the window's dismiss-listener slot.
 */
package app.keyboard.view;

import android.widget.PopupWindow;

/** Dismiss listener of KeyboardController's popup window. */
public final class PopupDismissListener implements PopupWindow.OnDismissListener {
    @Override
    public void onDismiss() {
        // the popup holds no state that outlives it
    }
}
