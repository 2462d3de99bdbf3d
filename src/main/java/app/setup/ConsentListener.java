/*
 * Consent-update success listener that makes the settings hub rebuild its options menu.
 */
package app.setup;

import com.google.android.ump.ConsentInformation;
import com.obdarel.eazytype.hindi.free.setup.MainSettingsActivity;

/**
 * Called when the consent information has been updated: the hub's menu is built again, so its
 * privacy-options item follows the new status.
 */
public final class ConsentListener implements ConsentInformation.OnConsentInfoUpdateSuccessListener {

    public final MainSettingsActivity activity;

    public ConsentListener(MainSettingsActivity activity, int kind) {
        this.activity = activity;
    }

    @Override
    public void onConsentInfoUpdateSuccess() {
        // invalidateOptionsMenu makes Android build the activity's options menu again; nothing
        // here reads the consent status itself.
        activity.invalidateOptionsMenu();
    }
}
