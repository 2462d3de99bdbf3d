// Stand-in for the Play services BaseGmsClient.
package app.common;

import android.content.Context;
import android.os.IBinder;
import android.os.IInterface;
import android.os.Looper;

public abstract class ServiceBinderClient {
    /**
     * Every argument is dropped; the Play services client keeps them.
     */
    public ServiceBinderClient(int serviceId, Context context, Looper looper, ClientConnectionListener connectionListener, ClientFailureListener failureListener) {
    }

    public abstract int getMinApkVersion();

    public abstract IInterface asInterface(IBinder binder);

    public abstract String getServiceDescriptor();

    public abstract String getStartServiceAction();
}
