// Stand-in for the Play services measurement main object.
package app.sync;

import android.content.Context;

public class AnalyticsHost {
    public Config config;
    public Context context;
    public Object clock;

    public boolean isEnabled() {
        return false;
    }

    public ServiceManager getServiceManager() {
        return null;
    }
}
