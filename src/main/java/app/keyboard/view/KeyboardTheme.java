/*
 * Reads and stores the chosen theme as an index into THEMES in the app's shared preferences, and
 * wraps the style at that index.
 */
package app.keyboard.view;

import android.content.Context;

import com.obdarel.eazytype.hindi.free.R;

import settings.Settings;

/** The keyboard theme chosen on the theme screen: {@code themeId} is its style. */
public final class KeyboardTheme {
    public static final int[] THEMES = {R.style.KeyboardTheme_Light, R.style.KeyboardTheme_Dark, R.style.KeyboardTheme_Blue};
    /**
     * Display names, aligned by index with THEMES.
     */
    public static final String[] THEME_NAMES = {"Light", "Dark", "Blue"};
    private static final String KEY = "keyboard_theme_index";

    public final int themeId;

    private KeyboardTheme(int themeId) {
        this.themeId = themeId;
    }

    public static KeyboardTheme get(Context context) {
        // A fresh install has no stored index and gets 0, the first style.
        return new KeyboardTheme(THEMES[context.getSharedPreferences(Settings.PREFS_NAME, Context.MODE_PRIVATE).getInt(KEY, 0)]);
    }

    /** Stores the theme at index of THEMES. */
    public static void save(Context context, int index) {
        // apply() writes to disk in the background, but the next get already sees the new index
        // from the in-memory preferences.
        context.getSharedPreferences(Settings.PREFS_NAME, Context.MODE_PRIVATE).edit().putInt(KEY, index).apply();
    }

    @Override
    public boolean equals(Object o) {
        // Equality and hash use only the style, so two reads of the same stored index compare
        // equal.
        return o instanceof KeyboardTheme && ((KeyboardTheme) o).themeId == themeId;
    }

    @Override
    public int hashCode() {
        return themeId;
    }
}
