// Stand-in for a Mobile Ads internal version-info provider.
package com.google.android.gms.internal.ads;

import g6.VersionInfo;

public interface VersionInfoProvider {
    VersionInfo get();
}
