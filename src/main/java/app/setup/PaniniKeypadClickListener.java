package app.setup;

import android.view.View;

import com.obdarel.eazytype.hindi.free.setup.SwitchToPaniniKeypadActivity;

import app.util.ActivityHelper;

/**
 * Passes clicks on the Panini-keypad setup screen to {@link ActivityHelper}.
 * The host activity is captured in the constructor.
 */
public final class PaniniKeypadClickListener implements View.OnClickListener {

    public final SwitchToPaniniKeypadActivity activity;

    public PaniniKeypadClickListener(SwitchToPaniniKeypadActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View view) {
        // The getInstance() result is discarded. handleNavigation is called statically with the
        // activity captured when this listener was created.
        ActivityHelper.getInstance();
        ActivityHelper.handleNavigation(this.activity);
    }
}
