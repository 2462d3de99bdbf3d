package app.setup;

import android.content.Intent;
import android.provider.Settings;
import android.view.Gravity;
import android.view.View;

import com.obdarel.eazytype.hindi.free.setup.SetupBaseActivity;

import prefs.AppPrefs;

/**
 * Handler for the "open keyboard settings" button. If the user has already
 * agreed to the privacy disclaimer it launches the system IME settings screen
 * and posts a delayed message to {@link SetupBaseActivity#setupCompletionHandler}.
 * If not, it shows the privacy popup instead.
 */
public final class InputMethodSettingsClickListener implements View.OnClickListener {

    public final SetupBaseActivity activity;

    public InputMethodSettingsClickListener(SetupBaseActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View view) {
        // Only a true result opens the settings screen. Otherwise the privacy popup is shown and
        // no message is posted.
        if (AppPrefs.isPrivacyAgreed(activity)) {
            Intent intent = new Intent();
            intent.setAction(Settings.ACTION_INPUT_METHOD_SETTINGS);
            intent.addCategory(Intent.CATEGORY_DEFAULT);
            activity.startActivity(intent);
            // Uses the same message 0 and 200 ms delay as the privacy agree path.
            SetupBaseActivity.setupCompletionHandler.sendMessageDelayed(
                    SetupBaseActivity.setupCompletionHandler.obtainMessage(0), 200L);
        } else {
            // The popup is centred with no offset in the window of enableKeyboardButton.
            activity.privacyPopup.showAtLocation(activity.enableKeyboardButton, Gravity.CENTER, 0, 0);
        }
    }
}
