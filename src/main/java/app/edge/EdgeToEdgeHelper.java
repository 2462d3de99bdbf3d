/*
 * One static call that sets the bar colours and layout flags of the activity's window.
 */
package app.edge;

import android.app.Activity;
import android.graphics.Color;
import android.view.View;
import android.view.Window;

/**
 * Runs before super.onCreate on every screen: the window is drawn behind transparent status and
 * navigation bars. AppCompat's decor fits the system windows, so the content still starts below
 * the status bar.
 */
public final class EdgeToEdgeHelper {

    public static void enable(Activity activity) {
        Window window = activity.getWindow();
        // Transparent bars show the content only because the layout flags below let it extend
        // under them.
        window.setStatusBarColor(Color.TRANSPARENT);
        window.setNavigationBarColor(Color.TRANSPARENT);
        // LAYOUT_STABLE keeps the insets steady as the bars show and hide; the other two flags lay
        // the view out under the status and navigation bars.
        window.getDecorView().setSystemUiVisibility(View.SYSTEM_UI_FLAG_LAYOUT_STABLE
                | View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN | View.SYSTEM_UI_FLAG_LAYOUT_HIDE_NAVIGATION);
    }
}
