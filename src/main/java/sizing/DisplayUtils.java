package sizing;

import android.content.Context;

/**
 * The floating footer's sizes; the same conversion as ViewUtils.
 */
public final class DisplayUtils {
    public static int dp(Context context, float dp) {
        return ViewUtils.dp(context, dp);
    }
}
