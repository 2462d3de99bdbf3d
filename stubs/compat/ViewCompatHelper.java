// Stand-in for the AndroidX ViewCompat (animate).
package compat;

import android.view.View;

import java.util.WeakHashMap;

public final class ViewCompatHelper {
    public static WeakHashMap animators;

    public static ViewAnimator animate(View view) {
        return new ViewAnimator();
    }
}
