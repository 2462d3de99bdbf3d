/*
 * Key listener for a dialog that closes both the dialog and its activity on Back.
 */
package app.setup;

import android.content.DialogInterface;
import android.view.KeyEvent;

import com.obdarel.eazytype.hindi.free.setup.PolicyContentActivity;

/** Back on the policy page's loading dialog closes the dialog and the page. */
public final class DialogKeyListener implements DialogInterface.OnKeyListener {

    public final PolicyContentActivity activity;

    public DialogKeyListener(PolicyContentActivity activity) {
        this.activity = activity;
    }

    @Override
    public boolean onKey(DialogInterface dialog, int keyCode, KeyEvent event) {
        // Only the release of Back acts, so one press doesn't fire twice; returning false leaves
        // other keys and the press-down of Back to the dialog's default handling.
        if (keyCode != KeyEvent.KEYCODE_BACK || event.getAction() != KeyEvent.ACTION_UP) {
            return false;
        }
        dialog.dismiss();
        // The dialog is dismissed first, so it isn't left showing over a finishing activity.
        activity.finish();
        return true;
    }
}
