/*
 * Both checks compare system data against the same id built by imeId. One scans the enabled input
 * methods that InputMethodManager reports; the other reads the default input method from secure
 * settings. A keyboard can be enabled without being selected, so the two checks answer different
 * questions.
 */
package d4;

import android.content.Context;
import android.provider.Settings;
import android.view.inputmethod.InputMethodInfo;
import android.view.inputmethod.InputMethodManager;

/** Asks the system whether this app's keyboard is enabled, and whether it is the one in use. */
public final class InputMethodChecker {

    /** The id of the keyboard service, as the system names it: package/service class. */
    public static String imeId(Context context) {
        // The service class part is fixed, while the package part follows the installed package.
        return context.getPackageName() + "/com.android.inputmethod.latin.LatinIME";
    }

    public static boolean isKeyboardEnabled(Context context, InputMethodManager imm) {
        for (InputMethodInfo info : imm.getEnabledInputMethodList()) {
            if (info.getId().equals(imeId(context))) {
                return true;
            }
        }
        return false;
    }

    public static boolean isKeyboardSelected(Context context, InputMethodManager imm) {
        String current = Settings.Secure.getString(context.getContentResolver(),
                Settings.Secure.DEFAULT_INPUT_METHOD);
        // equals is called on the built id, so a null setting gives false instead of throwing.
        return imeId(context).equals(current);
    }
}
