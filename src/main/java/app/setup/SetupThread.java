/*
 * Background poller that waits until the keyboard is selected and then posts the rest of setup to
 * the main thread.
 */
package app.setup;

import android.os.Handler;
import android.os.Looper;

import com.obdarel.eazytype.hindi.free.setup.SetupBaseActivity;

import app.sync.UiActionRunnable;
import d4.InputMethodChecker;

/**
 * Started when the input method picker opens: it checks every 200 ms whether this keyboard has
 * become the selected one, and then hands the setup screen to the main thread to finish setup.
 * It gives up when the screen closes.
 */
public final class SetupThread extends Thread {

    public final SetupBaseActivity activity;

    public SetupThread(int kind, SetupBaseActivity activity) {
        this.activity = activity;
    }

    @Override
    public void run() {
        // The check repeats every 200 ms, so a selection is noticed within about that delay.
        while (!InputMethodChecker.isKeyboardSelected(activity, activity.inputMethodManager)) {
            if (activity.isFinishing()) {
                return;
            }
            try {
                Thread.sleep(200);
            } catch (InterruptedException e) {
                // An interrupt ends the thread without posting anything.
                return;
            }
        }
        // The follow-up goes to the main looper because it works on the screen, which only the
        // main thread may touch.
        new Handler(Looper.getMainLooper()).post(new UiActionRunnable(12, this));
    }
}
