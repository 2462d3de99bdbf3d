package app.setup;

import android.view.View;

import com.obdarel.eazytype.hindi.free.setup.SpeechToTextActivity;

import app.util.ActivityHelper;

/**
 * Passes clicks on the speech-to-text screen to {@link ActivityHelper}.
 * The host activity is captured in the constructor.
 */
public final class SpeechToTextClickListener implements View.OnClickListener {

    public final SpeechToTextActivity activity;

    public SpeechToTextClickListener(SpeechToTextActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View view) {
        // The getInstance() result is discarded. handleNavigation is called statically with the
        // activity captured at construction.
        ActivityHelper.getInstance();
        ActivityHelper.handleNavigation(this.activity);
    }
}
