// Stand-in for AndroidX MultiDex: from API 21 (the app's minimum) the runtime loads every dex file
// itself, so there is nothing to install.
package androidx.multidex;

import android.content.Context;

public final class MultiDex {
    public static void install(Context context) {
    }
}
