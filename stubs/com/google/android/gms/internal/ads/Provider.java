// Stand-in for a Mobile Ads internal provider (get).
package com.google.android.gms.internal.ads;

public interface Provider {
    Object get();
}
