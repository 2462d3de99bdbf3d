// Stand-in for the AndroidX ViewCompat's static map of view animators.
package compat;

import java.util.WeakHashMap;

public final class ViewCompatHelper {
    public static WeakHashMap animators;
}
