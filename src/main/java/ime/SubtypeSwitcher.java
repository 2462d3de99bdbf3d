/*
 * Tracks the system's input methods for the shortcut key. refresh scans every enabled input
 * method's enabled subtypes for a voice one, stores it in shortcutIme and updates
 * SpacebarLanguage. hasMultipleEnabledImes decides from the given list and SpacebarLanguage's
 * subtype count whether switching is possible. shortcutIme stays null until refresh runs, and
 * after a scan that finds no voice subtype.
 */
package ime;

import android.content.Context;
import android.view.inputmethod.InputMethodInfo;
import android.view.inputmethod.InputMethodManager;
import android.view.inputmethod.InputMethodSubtype;

import java.util.List;

import spacebar.SpacebarLanguage;

/** The other input methods: the voice one behind the shortcut key (-7), and whether there are several. */
public final class SubtypeSwitcher {
    /** Holds the system's input method manager. */
    public static final class ImeManager {
        public final InputMethodManager inputMethodManager;

        ImeManager(Context context) {
            inputMethodManager = (InputMethodManager) context.getSystemService(Context.INPUT_METHOD_SERVICE);
        }
    }

    public final ImeManager imeManager;
    public InputMethodInfo shortcutIme;

    public SubtypeSwitcher(Context context) {
        imeManager = new ImeManager(context);
    }

    /** Finds the enabled voice input method and refreshes the space bar's language data. */
    public void refresh(Context context) {
        // Cleared first, so a voice input method disabled since the last scan is dropped.
        shortcutIme = null;
        InputMethodManager manager = imeManager.inputMethodManager;
        for (InputMethodInfo info : manager.getEnabledInputMethodList()) {
            // true includes subtypes the system selected implicitly; when several input methods
            // have a voice subtype, the last one listed wins.
            for (InputMethodSubtype subtype : manager.getEnabledInputMethodSubtypeList(info, true)) {
                if ("voice".equals(subtype.getMode())) shortcutIme = info;
            }
        }
        SpacebarLanguage.update(context, manager);
    }

    /** True when the user can switch to another input method, or between this one's languages. */
    public boolean hasMultipleEnabledImes(List<InputMethodInfo> enabledImes, boolean countSubtypes) {
        // && binds tighter than ||. With one enabled input method, countSubtypes true and two
        // enabled subtypes, the result is true; with countSubtypes false it is false.
        return enabledImes.size() > 1 || countSubtypes && SpacebarLanguage.enabledSubtypes.size() > 1;
    }
}
