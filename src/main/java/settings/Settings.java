/*
 * Holds one shared Settings whose current field is replaced, not changed, on each load. load reads
 * the preferences file, the resources' configuration and the given locale and editor params into a
 * new SettingsValues. current is null until load has run.
 */
package settings;

import android.content.Context;

import java.util.Locale;

import input.EditorParams;

/** The keyboard's settings: {@code current} holds the values last read from the preferences. */
public final class Settings {
    // the one preferences file of the app
    public static final String PREFS_NAME = "com.obdarel.eazytype.hindi_preferences";
    public static final Settings instance = new Settings();

    public SettingsValues current;

    public void load(Context context, Locale locale, EditorParams params) {
        current = new SettingsValues(context.getSharedPreferences(PREFS_NAME, Context.MODE_PRIVATE),
                context.getResources().getConfiguration(), locale, params);
    }
}
