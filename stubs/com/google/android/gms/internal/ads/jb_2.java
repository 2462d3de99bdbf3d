// Stand-in for the AndroidX font-request failure runnable.
package com.google.android.gms.internal.ads;

public class jb_2 implements Runnable {
    public final Object callback;
    public final int reason;
    public final int kind;

    public jb_2(Object callback, int reason, int kind) {
        this.callback = callback;
        this.reason = reason;
        this.kind = kind;
    }

    @Override
    public void run() {
    }
}
