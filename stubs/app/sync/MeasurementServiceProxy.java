// Stand-in for the Play services measurement IMeasurementService proxy.
package app.sync;

import android.os.IBinder;

public class MeasurementServiceProxy implements MeasurementService {
    private final IBinder binder;

    public MeasurementServiceProxy(IBinder binder) {
        this.binder = binder;
    }

    @Override
    public IBinder asBinder() {
        return binder;
    }
}
