// Stand-in for the AppCompat SupportActionModeWrapper.
package actionmode;

import android.view.ActionMode;

public abstract class ActionModeWrapper extends ActionMode {
}
