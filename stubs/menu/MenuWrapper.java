// Stand-in for the AppCompat MenuWrapperICS.
package menu;

import android.content.Context;

public class MenuWrapper {
    public MenuWrapper(Context context, MenuImpl menu) {
    }
}
