/*
 * Check-change listener for the voice-typing switch of the speech screen.
 */
package app.setup;

import android.Manifest;
import android.widget.CompoundButton;

import androidx.core.app.ActivityCompat;

import com.obdarel.eazytype.hindi.free.setup.SpeechToTextActivity;

import prefs.AppPrefs;

/**
 * Stores the voice-typing switch and shows "Activated" or "Disabled". Turning it on without the
 * microphone permission asks for it.
 */
public final class SpeechSwitchListener implements CompoundButton.OnCheckedChangeListener {

    public final SpeechToTextActivity activity;

    public SpeechSwitchListener(SpeechToTextActivity activity, int kind) {
        this.activity = activity;
    }

    @Override
    public void onCheckedChanged(CompoundButton button, boolean isChecked) {
        // The choice is stored before any permission request, so the switch stays recorded as on
        // even if the user then denies the microphone.
        AppPrefs.get(activity).edit().putBoolean("pref_voice_input_key", isChecked).apply();
        activity.statusText.setText(isChecked ? "Activated" : "Disabled");
        // The request is made only when turning on and only without the permission; its answer
        // reaches the activity under permissionRequestCode.
        if (isChecked && !activity.hasAudioPermission()) {
            ActivityCompat.requestPermissions(activity,
                    new String[]{Manifest.permission.RECORD_AUDIO}, activity.permissionRequestCode);
        }
    }
}
