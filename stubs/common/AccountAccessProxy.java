// Stand-in for the Play services IAccountAccessor proxy.
package common;

import android.os.IBinder;

public class AccountAccessProxy implements AccountAccess {
    private final IBinder binder;

    public AccountAccessProxy(IBinder binder, String descriptor, int code) {
        this.binder = binder;
    }

    @Override
    public IBinder asBinder() {
        return binder;
    }
}
