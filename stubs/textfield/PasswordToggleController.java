// Stand-in for the Material password-toggle end-icon delegate.
package textfield;

import android.widget.EditText;

public class PasswordToggleController {
    public EditText editText;

    public void updateIconState() {
    }
}
