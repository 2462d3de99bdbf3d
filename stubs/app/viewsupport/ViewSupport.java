// Stand-in for the AndroidX ViewCompat static view map.
package app.viewsupport;

import java.util.WeakHashMap;

public final class ViewSupport {
    public static WeakHashMap viewTags;
}
