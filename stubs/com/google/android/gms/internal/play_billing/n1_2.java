// Stand-in for the billing library's warning logger.
package com.google.android.gms.internal.play_billing;

import android.util.Log;

public final class n1_2 {
    public static void g(String tag, String message) {
        Log.w(tag, message);
    }
}
