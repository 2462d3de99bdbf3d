// Stand-in for a Mobile Ads internal component built by o00 kind 0.
package com.google.android.gms.internal.ads;

import android.content.Context;

import g6.a_2;

public class n00 {
    public n00(Context context, gl0 dependency, a_2 config, ts shared) {
    }
}
