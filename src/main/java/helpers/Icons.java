/*
 * Loads a tab icon from the context's resources without a theme and mutates it before returning
 * it.
 */
package helpers;

import android.content.Context;
import android.graphics.drawable.Drawable;

/**
 * Loads tab icons.
 */
public final class Icons {
    /** The drawable, mutable so that tinting one icon leaves the others as they are. */
    public static Drawable load(Context context, int drawableRes) {
        return context.getResources().getDrawable(drawableRes, null).mutate();
    }
}
