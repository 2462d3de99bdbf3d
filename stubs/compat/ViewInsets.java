// Stand-in for the AndroidX ViewCompat (requestApplyInsets).
package compat;

import android.view.ViewGroup;

public final class ViewInsets {
    public static void requestApplyInsets(ViewGroup view) {
    }
}
