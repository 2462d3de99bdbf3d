// Stand-in for the Play services measurement service connection manager.
package app.sync;

import base.Component;

public class ServiceManager extends Component {
    public RemoteService service;

    public void checkThread() {
    }

    public void checkInitialized() {
    }

    public boolean isRemote() {
        return false;
    }

    public boolean isReady() {
        return false;
    }

    public ServiceUtils getUtils() {
        return null;
    }

    public void submit(Runnable task) {
    }

    public AppDescriptor createAppDescriptor(boolean full) {
        return null;
    }

    public void markActive() {
    }

    public void onDisconnected() {
    }

    public void connect() {
    }
}
