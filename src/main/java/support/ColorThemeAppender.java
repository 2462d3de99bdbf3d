/*
 * Appends the filled ColorTheme and returns a fresh one, so callers reassign their working
 * variable: theme = addAndCreate(list, theme).
 */
package support;

import java.util.ArrayList;

import app.util.ColorTheme;

/** Builds the magic text's colour list one pair at a time. */
public final class ColorThemeAppender {

    /** Adds the filled pair to the list and returns a new, empty one. */
    public static ColorTheme addAndCreate(ArrayList list, ColorTheme theme) {
        list.add(theme);
        return new ColorTheme();
    }
}
