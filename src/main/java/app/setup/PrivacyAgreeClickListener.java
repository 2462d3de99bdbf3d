package app.setup;

import android.content.Intent;
import android.content.SharedPreferences;
import android.provider.Settings;
import android.view.View;

import com.obdarel.eazytype.hindi.free.setup.SetupBaseActivity;

import prefs.AppPrefs;
import common.PreferencesFactory;

/**
 * Click callback for the "Agree" action of the privacy popup shown by
 * {@link SetupBaseActivity}. Stores the agreement and, once it is recorded,
 * dismisses the popup and opens the system input method settings.
 */
public final class PrivacyAgreeClickListener implements View.OnClickListener {

    public final SetupBaseActivity activity;

    public PrivacyAgreeClickListener(SetupBaseActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View view) {
        SharedPreferences preferences = AppPrefs.preferences;
        // The shared preferences are created on first use so the edit below never runs on null.
        if (preferences == null) {
            AppPrefs.preferences = PreferencesFactory.getPreferences(activity);
        }
        // apply() makes the value visible in memory at once and writes it to disk in the
        // background.
        AppPrefs.preferences.edit().putBoolean("privacy_agreed", true).apply();
        // When this returns false, the popup stays open and no settings screen is opened.
        if (AppPrefs.isPrivacyAgreed(activity)) {
            activity.privacyPopup.dismiss();
            Intent intent = new Intent();
            intent.setAction(Settings.ACTION_INPUT_METHOD_SETTINGS);
            intent.addCategory(Intent.CATEGORY_DEFAULT);
            activity.startActivity(intent);
            // Posts message 0 to setupCompletionHandler 200 ms after the settings screen is launched.
            SetupBaseActivity.setupCompletionHandler.sendMessageDelayed(
                    SetupBaseActivity.setupCompletionHandler.obtainMessage(0), 200L);
        }
    }
}
