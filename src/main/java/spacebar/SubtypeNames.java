/*
 * Prefers the subtype's layout extra value. A subtype without that extra falls back to its locale
 * string, such as "hi_IN".
 */
package spacebar;

import android.view.inputmethod.InputMethodSubtype;

/** The keyboard layout name of a subtype: its "KeyboardLayoutSet" extra value, else its locale. */
public final class SubtypeNames {
    public static String layoutName(InputMethodSubtype subtype) {
        String name = subtype.getExtraValueOf("KeyboardLayoutSet");
        return name != null ? name : subtype.getLocale();
    }
}
