/*
 * Reads up to n characters before the cursor through the shared connection in TextInputController,
 * fetched fresh on each call, and gives null while no field is bound.
 */
package ime;

import android.view.inputmethod.InputConnection;

import textinput.TextInputController;

/** Reads the text field the keyboard is bound to (none: null). */
public class InputHelper {
    public CharSequence getTextBeforeCursor(int n, int flags) {
        InputConnection connection = TextInputController.inputConnection;
        return connection == null ? null : connection.getTextBeforeCursor(n, flags);
    }
}
