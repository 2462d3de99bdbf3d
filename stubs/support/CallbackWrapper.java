// Stand-in for the AppCompat SupportActionModeWrapper.CallbackWrapper.
package support;

import androidx.appcompat.view.ActionMode;
import androidx.appcompat.view.SupportActionModeWrapper;

public class CallbackWrapper {
    public Object callback;
    public Object menus;
    public Object context;

    public SupportActionModeWrapper getActionModeWrapper(ActionMode mode) {
        // Null in this stub; AppCompat returns a cached or newly made wrapper.
        return null;
    }
}
