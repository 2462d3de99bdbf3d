package app.setup;

import android.view.View;

import com.obdarel.eazytype.hindi.free.setup.SetupBaseActivity;

/**
 * Handler for the "open IME picker" button. Re-creates the activity's
 * {@link SetupBaseActivity#setupThread} thread if it is missing or dead,
 * starts it, and then opens the system IME picker via
 * {@link SetupBaseActivity#inputMethodManager}.
 */
public final class InputMethodPickerClickListener implements View.OnClickListener {

    public final SetupBaseActivity activity;

    public InputMethodPickerClickListener(SetupBaseActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View view) {
        Thread thread = activity.setupThread;
        // A Java thread can be started only once, so a missing or finished one is replaced with a
        // new SetupThread.
        if (thread == null || !thread.isAlive()) {
            activity.setupThread = new SetupThread(2, activity);
        }
        try {
            // If the existing thread is still alive, start() throws IllegalThreadStateException.
            // It is caught here so the picker still opens.
            activity.setupThread.start();
        } catch (Exception e) {
            e.printStackTrace();
        }
        activity.inputMethodManager.showInputMethodPicker();
    }
}
