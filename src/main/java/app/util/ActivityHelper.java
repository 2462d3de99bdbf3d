/*
 * Static helper that starts the remove-ads screen from any activity.
 */
package app.util;

import android.app.Activity;
import android.content.Intent;

import com.obdarel.eazytype.hindi.free.setup.RemoveAdsActivity;

/** Opens the remove-ads screen from the cart icons of the other screens. */
public final class ActivityHelper {

    /**
     * The instance holds no state; every method is static and can be called without it.
     */
    public static final ActivityHelper instance = new ActivityHelper();

    public static ActivityHelper getInstance() {
        return instance;
    }

    public static void handleNavigation(Activity activity) {
        Intent intent = new Intent(activity, RemoveAdsActivity.class);
        // SINGLE_TOP reuses the screen if it is already on top instead of stacking another one.
        intent.setFlags(Intent.FLAG_ACTIVITY_SINGLE_TOP);
        activity.startActivity(intent);
    }

    public static void launch(Activity activity) {
        // launch is the same call under another name.
        handleNavigation(activity);
    }
}
