/*
 * Captures a fixed reading of the keyboard settings: the constructor takes the preferences, the
 * device configuration, the locale and the editor params, and sets every field once. Only four
 * flags come from the preferences. The key preview delay, scale and duration values are constants,
 * the same in every reading.
 */
package settings;

import android.content.SharedPreferences;
import android.content.res.Configuration;

import java.util.Locale;

import input.EditorParams;

/** One reading of the keyboard settings (keys and defaults as the keyboard settings screen has them). */
public final class SettingsValues {
    public final Locale locale;
    public final EditorParams editorParams;
    public final boolean hasHardwareKeyboard;
    public final boolean keyPreviewPopupOn;
    /**
     * Constant for every reading, whatever the preferences hold.
     */
    public final int keyPreviewPopupDismissDelay = 70;
    // no custom preview animation: the view's own one is used
    public final boolean hasCustomKeyPreviewAnimation = false;
    public final float keyPreviewShowUpStartXScale = 1f;
    public final float keyPreviewShowUpStartYScale = 1f;
    public final int keyPreviewShowUpDuration = 0;
    public final float keyPreviewDismissEndXScale = 1f;
    public final float keyPreviewDismissEndYScale = 1f;
    public final int keyPreviewDismissDuration = 0;
    public final boolean soundOn;
    public final boolean vibrateOn;
    public final boolean useDoubleSpacePeriod;

    public SettingsValues(SharedPreferences prefs, Configuration config, Locale locale, EditorParams params) {
        this.locale = locale;
        this.editorParams = params;
        // True only for a QWERTY hardware keyboard that is currently exposed; a hidden keyboard or
        // a non-QWERTY one counts as none.
        hasHardwareKeyboard = config.keyboard == Configuration.KEYBOARD_QWERTY
                && config.hardKeyboardHidden == Configuration.HARDKEYBOARDHIDDEN_NO;
        // Each missing key reads as false, so a fresh install starts with previews, sound,
        // vibration and the double-space period all off.
        keyPreviewPopupOn = prefs.getBoolean("popup_on", false);
        soundOn = prefs.getBoolean("sound_on", false);
        vibrateOn = prefs.getBoolean("vibrate_on", false);
        useDoubleSpacePeriod = prefs.getBoolean("pref_key_use_double_space_period", false);
    }
}
