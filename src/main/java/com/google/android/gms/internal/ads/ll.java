/*
 * IInterface proxy that hands its binder, string and int straight to BaseProxy.
 */
package com.google.android.gms.internal.ads;

import android.os.IBinder;
import android.os.IInterface;

public final class ll extends BaseProxy implements IInterface {
    public ll(IBinder iBinder, String str, int i) {
        super(iBinder, str, i);
    }
}
