/*
 * One listener class serves all switches of the keyboard settings screen and picks the preference
 * key and status view from kind. Most switches go through the activity's saveToggleState, which
 * gets the new value, the key and the status view to update.
 */
package app.setup;

import android.Manifest;
import android.graphics.Color;
import android.widget.CompoundButton;
import android.widget.TextView;

import androidx.core.app.ActivityCompat;

import com.obdarel.eazytype.hindi.free.R;
import com.obdarel.eazytype.hindi.free.setup.KeyboardSettingsActivity;

import prefs.AppPrefs;

/**
 * Stores a keyboard-settings switch under its key, with its status text. The kind says which
 * switch: 0 calculator icon, 1 vibration, 2 contact suggestions, 3 voice input (which also asks
 * for the microphone), 4 key sound, 5 key preview popup, 6 double-space period.
 */
public final class SwitchListener implements CompoundButton.OnCheckedChangeListener {

    public final KeyboardSettingsActivity activity;
    public final int kind;

    public SwitchListener(KeyboardSettingsActivity activity, int kind) {
        this.activity = activity;
        this.kind = kind;
    }

    @Override
    public void onCheckedChanged(CompoundButton button, boolean isChecked) {
        switch (kind) {
            // The calculator switch writes its preference directly and sets its own texts, "Shown"
            // or "Hidden", and its own colour: green when on, black when off.
            case 0:
                AppPrefs.get(activity).edit().putBoolean("hide_clc_icon_from_keyboard", isChecked).apply();
                activity.hideCalculatorStatus.setText(isChecked ? "Shown" : "Hidden");
                activity.hideCalculatorStatus.setTextColor(Color.parseColor(isChecked ? "#30BA0A" : "#000000"));
                return;
            case 1:
                activity.saveToggleState(isChecked, "vibrate_on", activity.keypressVibrateStatus);
                return;
            case 2:
                // The contact status view is looked up by id on each change instead of being read
                // from a field.
                activity.saveToggleState(isChecked, "pref_key_use_contacts_dict",
                        (TextView) activity.findViewById(R.id.id_contact_suggestion_enabled));
                return;
            case 3:
                activity.saveToggleState(isChecked, "pref_voice_input_key", activity.speechStatus);
                // Turning voice input on asks every time; if the microphone is already granted,
                // the system answers without showing a dialog.
                if (isChecked) {
                    // The answer comes to onRequestPermissionsResult(1), which stores the grant.
                    ActivityCompat.requestPermissions(activity,
                            new String[]{Manifest.permission.RECORD_AUDIO}, 1);
                }
                return;
            case 4:
                activity.saveToggleState(isChecked, "sound_on", activity.keySoundStatus);
                return;
            case 5:
                activity.saveToggleState(isChecked, "popup_on", activity.keyPreviewStatus);
                return;
            // Kind 6 and any value not listed above end here.
            default:
                activity.saveToggleState(isChecked, "pref_key_use_double_space_period",
                        activity.doubleSpacePeriodStatus);
        }
    }
}
