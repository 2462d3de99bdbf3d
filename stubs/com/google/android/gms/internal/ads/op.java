// Stand-in for the Mobile Ads SDK's exception reporter: it logs.
package com.google.android.gms.internal.ads;

import android.content.Context;
import android.util.Log;

public final class op {
    public static op a(Context context) {
        return new op();
    }

    public void b(String where, Throwable error) {
        Log.w("Ads", where, error);
    }
}
