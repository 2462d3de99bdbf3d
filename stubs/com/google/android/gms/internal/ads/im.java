// Stand-in for a Mobile Ads internal component built by o00 kind 1.
package com.google.android.gms.internal.ads;

import android.content.Context;

import g6.VersionInfo;

public class im {
    public im(Context context, VersionInfo config, String value, gl0 dependency) {
    }
}
