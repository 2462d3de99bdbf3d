/*
 * Click listener for the cart icon of the keyboard settings screen.
 */
package app.setup;

import android.view.View;

import com.obdarel.eazytype.hindi.free.setup.KeyboardSettingsActivity;

import app.util.ActivityHelper;

/** The cart icon of the keyboard settings screen opens the remove-ads screen. */
public final class ShoppingCartListener implements View.OnClickListener {

    public final KeyboardSettingsActivity activity;

    public ShoppingCartListener(KeyboardSettingsActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View view) {
        // ActivityHelper starts the remove-ads screen with SINGLE_TOP, so a copy already on top is
        // reused.
        ActivityHelper.handleNavigation(activity);
    }
}
