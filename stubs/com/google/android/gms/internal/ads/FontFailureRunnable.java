// Stand-in for the AndroidX font-request failure runnable.
package com.google.android.gms.internal.ads;

/**
 * run() does nothing, unlike AndroidX's failure callback.
 */
public class FontFailureRunnable implements Runnable {
    public final Object callback;
    public final int reason;
    public final int kind;

    public FontFailureRunnable(Object callback, int reason, int kind) {
        this.callback = callback;
        this.reason = reason;
        this.kind = kind;
    }

    @Override
    public void run() {
    }
}
