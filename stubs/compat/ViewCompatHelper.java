// Stand-in for the AndroidX ViewCompat's map of view animators, which the library keeps private.
package compat;

import java.util.WeakHashMap;

public final class ViewCompatHelper {
    public static WeakHashMap animators;
}
