// Stand-in for the AppCompat support ActionMode.
package actionmode;

public class ActionModeBase {
}
