// Stand-in for a Mobile Ads internal component built from context, version info and dependencies.
package com.google.android.gms.internal.ads;

import android.content.Context;

import g6.a_2;

public class gl0 {
    public gl0(Context context, a_2 config, y70 dependency, fl extra) {
    }
}
