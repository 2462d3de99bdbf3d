// Stand-in for a Mobile Ads internal version-info provider.
package com.google.android.gms.internal.ads;

import g6.a_2;

public interface nw {
    a_2 a();
}
