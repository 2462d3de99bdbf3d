// Stand-in for a Mobile Ads internal null check.
package com.google.android.gms.internal.ads;

public final class og {
    public static Object A(Object value) {
        return value;
    }
}
