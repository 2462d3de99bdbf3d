// Stand-in for the AndroidX ViewCompat static view map.
package views;

import java.util.WeakHashMap;

public final class ViewTags {
    public static WeakHashMap registry;
}
