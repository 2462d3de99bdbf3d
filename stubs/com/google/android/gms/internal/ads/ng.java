// Stand-in for a Mobile Ads internal flag.
package com.google.android.gms.internal.ads;

public class ng {
    public static final ng a = new ng();
}
