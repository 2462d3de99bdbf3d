// Stand-in for the Play services measurement main-looper handler.
package com.google.android.gms.internal.ads;

import android.os.Handler;
import android.os.Looper;

public class wo0 extends Handler {
    public wo0(Looper looper, int kind) {
        super(looper);
    }
}
