// Stand-in for the AppCompat SupportActionModeWrapper.CallbackWrapper.
package support;

import android.view.ActionMode;

import actionmode.ActionModeBase;

public class CallbackWrapper {
    public Object callback;
    public Object menus;
    public Object context;

    public ActionMode getActionModeWrapper(ActionModeBase mode) {
        return null;
    }
}
