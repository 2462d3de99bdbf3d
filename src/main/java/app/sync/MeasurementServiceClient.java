/*
 * Binder client for a remote measurement service. It supplies what the ServiceBinderClient
 * superclass asks for: a fixed minimum version, the interface descriptor, the start action and a
 * way to turn a binder into a service interface.
 */
package app.sync;

import android.content.Context;
import android.os.IBinder;
import android.os.IInterface;
import android.os.Looper;

import app.common.ClientConnectionListener;
import app.common.ClientFailureListener;
import app.common.ServiceBinderClient;

public final class MeasurementServiceClient extends ServiceBinderClient {
    @Override
    public final int getMinApkVersion() {
        return 12451000;
    }

    @Override
    public final IInterface asInterface(IBinder binder) {
        IInterface service = null;
        // A null binder gives a null interface rather than a proxy.
        if (binder == null) {
            return null;
        } else {
            IInterface localInterface = binder.queryLocalInterface("com.google.android.gms.measurement.internal.IMeasurementService");
            // A local object that already implements MeasurementService is used directly;
            // otherwise calls go through a MeasurementServiceProxy wrapped around the binder.
            if (localInterface instanceof MeasurementService) {
                service = (MeasurementService) localInterface;
                return service;
            } else {
                service = new MeasurementServiceProxy(binder);
            }
            return service;
        }
    }

    @Override
    public final String getServiceDescriptor() {
        return "com.google.android.gms.measurement.internal.IMeasurementService";
    }

    @Override
    public final String getStartServiceAction() {
        return "com.google.android.gms.measurement.START";
    }

    public MeasurementServiceClient(int serviceId, Context context, Looper looper, ClientConnectionListener connectionListener, ClientFailureListener failureListener) {
        super(serviceId, context, looper, connectionListener, failureListener);
    }
}
