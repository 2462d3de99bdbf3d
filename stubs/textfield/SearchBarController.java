// Stand-in for the Material clear-text end-icon delegate.
package textfield;

import android.widget.EditText;

public class SearchBarController {
    public EditText editText;

    public void updateIconState() {
    }
}
