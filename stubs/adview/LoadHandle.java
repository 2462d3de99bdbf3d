// Stand-in for the Mobile Ads SDK's ad-loader handle: a context and the loader service.
package adview;

import android.content.Context;
import android.os.RemoteException;

import adrequest.RequestParcel;

public final class LoadHandle {
    public interface Service {
        void loadAd(RequestParcel request) throws RemoteException;
    }

    public Context context;
    public Service service;
}
