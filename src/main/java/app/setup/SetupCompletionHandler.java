/*
 * Waits for this keyboard to become enabled, then advances the setup screen by one step. Message 0
 * is posted by the settings click listeners 200 ms after they open system settings, and it is
 * checked again every 200 ms until InputMethodChecker reports the keyboard enabled. Once it is,
 * the handler brings the setup activity back to the front. Then, depending on the activity's
 * currentStep, it either restyles enableKeyboardButton or morphs it into a progress bar whose
 * progress a runnable polls.
 */
package app.setup;

import android.content.Intent;
import android.os.Handler;
import android.os.Message;
import android.view.inputmethod.InputMethodManager;

import com.obdarel.eazytype.hindi.free.R;
import com.obdarel.eazytype.hindi.free.setup.SetupBaseActivity;
import com.obdarel.eazytype.hindi.free.views.morphingbutton.impl.LinearProgressButton;

import app.callbacks.ProgressDoneCallback;
import d4.InputMethodChecker;
import ime.WeakHandler;
import app.morph.ButtonTouchListener;
import app.morph.MorphParams;
import app.util.ProgressAnimationState;
import app.util.ProgressPollRunnable;

/**
 * Polls the {@link InputMethodManager} via {@link InputMethodChecker} until
 * this keyboard is enabled, then brings {@link SetupBaseActivity} back to the
 * front and advances the enable button through its next step: step 0 restyles
 * the button, step 1 morphs it into a progress bar and starts polling the
 * progress with {@link ProgressPollRunnable}.
 */
public final class SetupCompletionHandler extends WeakHandler {

    public final InputMethodManager inputMethodManager;

    public SetupCompletionHandler(SetupBaseActivity activity, InputMethodManager inputMethodManager) {
        super(activity);
        this.inputMethodManager = inputMethodManager;
    }

    @Override
    public final void handleMessage(Message msg) {
        // If ownerReference yields no activity, or the message is not 0, nothing is reposted and
        // polling stops.
        SetupBaseActivity setupUI = (SetupBaseActivity) ownerReference.get();
        if (setupUI != null && msg.what == 0) {
            if (!InputMethodChecker.isKeyboardEnabled(setupUI, this.inputMethodManager)) {
                // Polling repeats until the keyboard is enabled, with no limit on the number of
                // retries.
                sendMessageDelayed(obtainMessage(0), 200L);
                return;
            }
            Intent intent = new Intent();
            intent.setClass(setupUI, SetupBaseActivity.class);
            // The existing setup screen is brought to the front instead of a new one being stacked.
            intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP | Intent.FLAG_ACTIVITY_SINGLE_TOP
                    | Intent.FLAG_ACTIVITY_RESET_TASK_IF_NEEDED);
            setupUI.startActivity(intent);
            LinearProgressButton progressButton = setupUI.enableKeyboardButton;
            // currentStep alternates: 0 becomes 1 after restyling and 1 becomes 0 after morphing;
            // any other value only brings the screen forward.
            int i = setupUI.currentStep;
            if (i == 0) {
                setupUI.currentStep = i + 1;
                setupUI.styleButton(progressButton,
                        setupUI.getResources().getInteger(R.integer.mb_animation), 1);
            } else if (i == 1) {
                setupUI.currentStep = 0;
                int color1 = setupUI.color(R.color.mb_green);
                int color2 = setupUI.color(R.color.mb_gray);
                int radius = setupUI.dimen(R.dimen.mb_corner_radius_4);
                int width = setupUI.dimen(R.dimen.mb_width_200);
                int height = setupUI.dimen(R.dimen.mb_height_8);
                int duration = setupUI.getResources().getInteger(R.integer.mb_animation);
                ProgressAnimationState progressAnimationState =
                        new ProgressAnimationState(new ProgressDoneCallback(setupUI, progressButton, 25, false));
                progressButton.setOnTouchListener(new ButtonTouchListener(0));
                progressButton.progressCornerRadius = radius;
                // The progress fill uses mb_green and the corner radius, while the morph target
                // below uses mb_gray for both its normal and pressed colour.
                progressButton.progressColor = color1;
                MorphParams morphParams = new MorphParams();
                morphParams.duration = duration;
                morphParams.cornerRadius = radius;
                morphParams.width = width;
                morphParams.height = height;
                morphParams.color = color2;
                morphParams.colorPressed = color2;
                progressButton.morph(morphParams);
                // Progress restarts at zero, and the first poll runs 500 ms later on a new Handler
                // bound to the current thread's looper.
                progressAnimationState.progress = 0;
                Handler progressHandler = new Handler();
                progressHandler.postDelayed(new ProgressPollRunnable(
                        progressAnimationState, progressButton, progressHandler, 0), 500);
            }
        }
    }
}
