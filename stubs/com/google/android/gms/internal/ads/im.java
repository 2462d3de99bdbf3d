// Stand-in for a Mobile Ads internal component built by o00 kind 1.
package com.google.android.gms.internal.ads;

import android.content.Context;

import g6.a_2;

public class im {
    public im(Context context, a_2 config, String value, gl0 dependency) {
    }
}
