// Stand-in for a Mobile Ads internal shared instance.
package com.google.android.gms.internal.ads;

public final class vs {
    public static final ts a = new ts();
}
