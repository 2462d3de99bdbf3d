package app.setup;

import android.view.View;

import com.obdarel.eazytype.hindi.free.setup.ThemeListActivity;

import app.util.ActivityHelper;

/**
 * Passes clicks on the theme-list screen to {@link ActivityHelper}.
 */
public final class ThemeListClickListener implements View.OnClickListener {

    @Override
    public void onClick(View view) {
        ActivityHelper.getInstance();
        // Reads the static ThemeListActivity.instance at click time rather than anything from the
        // clicked view.
        ActivityHelper.handleNavigation(ThemeListActivity.instance);
    }
}
