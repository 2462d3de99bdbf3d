// Stand-in for a Mobile Ads internal kind holder.
package com.google.android.gms.internal.ads;

public class fl {
    public final int kind;

    public fl(int kind) {
        this.kind = kind;
    }
}
