// Stand-in for AndroidX MultiDex: from API 21 (the app's minimum) the runtime loads every dex file
// itself, so there is nothing to install.
package dex;

import android.content.Context;

public final class DexInstaller {
    public static void install(Context context) {
    }
}
