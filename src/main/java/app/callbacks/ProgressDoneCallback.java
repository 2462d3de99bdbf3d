/*
 * Hands the button to SetupBaseActivity.showCompletedState, then removes its touch listener.
 */
package app.callbacks;

import com.obdarel.eazytype.hindi.free.setup.SetupBaseActivity;
import com.obdarel.eazytype.hindi.free.views.morphingbutton.impl.LinearProgressButton;

import app.util.Callback;

/**
 * Runs when a setup button's progress bar is full: the button turns into the done icon and takes
 * touches again.
 */
public final class ProgressDoneCallback implements Callback {

    public final SetupBaseActivity activity;
    public final LinearProgressButton button;

    public ProgressDoneCallback(SetupBaseActivity activity, LinearProgressButton button, int kind, boolean flag) {
        this.activity = activity;
        this.button = button;
    }

    @Override
    public void onEvent() {
        activity.showCompletedState(button);
        // With no touch listener, touches reach the button's normal handling again.
        button.setOnTouchListener(null);
    }
}
