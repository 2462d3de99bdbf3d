// Stand-in for a Mobile Ads internal component built from context, version info and dependencies.
package com.google.android.gms.internal.ads;

import android.content.Context;

import g6.VersionInfo;

public class gl0 {
    public gl0(Context context, VersionInfo config, y70 dependency, fl extra) {
    }
}
