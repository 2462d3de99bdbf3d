// Stand-in for the AppCompat SupportMenu.
package menu;

import android.view.Menu;

public interface MenuImpl extends Menu {
}
