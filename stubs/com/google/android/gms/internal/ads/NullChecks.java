// Stand-in for a Mobile Ads internal null check.
package com.google.android.gms.internal.ads;

public final class NullChecks {
    public static Object checkNotNull(Object value) {
        return value;
    }
}
