// Stand-in for a Mobile Ads internal provider of a dependency (get).
package com.google.android.gms.internal.ads;

public interface ObjectProvider {
    Object get();
}
