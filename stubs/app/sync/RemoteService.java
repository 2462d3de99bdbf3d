// Stand-in for the Play services measurement IMeasurementService.
package app.sync;

import android.os.RemoteException;

public interface RemoteService {
    void setCurrentScreen(long id, String name, String className, String packageName) throws RemoteException;
}
