// Stand-in for the AppCompat SupportActionModeWrapper.CallbackWrapper.
package support;

import actionmode.ActionModeBase;
import actionmode.ActionModeWrapper;

public class CallbackWrapper {
    public Object callback;
    public Object menus;
    public Object context;

    public ActionModeWrapper wrap(ActionModeBase mode) {
        return null;
    }
}
