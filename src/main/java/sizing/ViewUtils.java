/*
 * Static helpers that convert dp to pixels using the display density and give views a ripple
 * background.
 */
package sizing;

import android.content.Context;
import android.content.res.ColorStateList;
import android.graphics.drawable.ColorDrawable;
import android.graphics.drawable.RippleDrawable;
import android.view.View;

/**
 * Sizes and touch feedback of the emoji panel's views.
 */
public final class ViewUtils {
    /** Pixels of dp density-independent pixels on this screen. */
    public static int dp(Context context, float dp) {
        // Adding 0.5 before the cast rounds to the nearest pixel: 3 dp at density 1.5 is 4.5, plus
        // 0.5 gives 5, while 10 dp gives 15.5, cast to 15.
        return (int) (dp * context.getResources().getDisplayMetrics().density + 0.5f);
    }

    /** A ripple on touch, drawn past the view's bounds when borderless. */
    public static void setRipple(View view, boolean borderless) {
        // A null mask leaves the ripple unbounded, while the ColorDrawable mask clips it to the
        // view. The content layer is null, so only the ripple draws.
        view.setBackground(new RippleDrawable(ColorStateList.valueOf(0x33000000), null,
                borderless ? null : new ColorDrawable(0xFFFFFFFF)));
    }
}
