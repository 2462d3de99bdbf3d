// Stand-in for a Mobile Ads internal component built by o00 kind 0.
package com.google.android.gms.internal.ads;

import android.content.Context;

import g6.VersionInfo;

public class n00 {
    public n00(Context context, gl0 dependency, VersionInfo config, ts shared) {
    }
}
