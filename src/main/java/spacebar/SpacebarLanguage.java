/*
 * Recomputes two static values on each update call. One is the enabled subtypes of the input
 * methods from this app's package; the other is whether the system language equals the current
 * subtype's language. Readers see the values of the last update until the next one.
 */
package spacebar;

import android.content.Context;
import android.content.res.Resources;
import android.view.inputmethod.InputMethodInfo;
import android.view.inputmethod.InputMethodManager;
import android.view.inputmethod.InputMethodSubtype;

import java.util.ArrayList;
import java.util.List;

import ime.Subtype;

/** What the space bar's language label depends on: this keyboard's enabled subtypes and the system language. */
public final class SpacebarLanguage {
    public static List<InputMethodSubtype> enabledSubtypes = new ArrayList<>();
    public static boolean systemLanguageMatches;

    public static void update(Context context, InputMethodManager manager) {
        List<InputMethodSubtype> subtypes = new ArrayList<>();
        for (InputMethodInfo info : manager.getEnabledInputMethodList()) {
            if (info.getPackageName().equals(context.getPackageName())) {
                // Passing true includes implicitly selected subtypes, so an input method with none
                // explicitly enabled still contributes its implicit ones.
                subtypes.addAll(manager.getEnabledInputMethodSubtypeList(info, true));
            }
        }
        // The list is built separately and assigned in one step, so readers never see a
        // half-filled list.
        enabledSubtypes = subtypes;
        // Only language codes are compared, so a system locale of en_GB matches a subtype locale
        // of en_US.
        String system = Resources.getSystem().getConfiguration().locale.getLanguage();
        systemLanguageMatches = system.equals(Subtype.currentLocale().getLanguage());
    }
}
