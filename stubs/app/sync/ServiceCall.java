// Stand-in for the Play services measurement remote service call.
package app.sync;

public class ServiceCall implements Runnable {
    public ServiceCall(ServiceManager manager, AppDescriptor descriptor, int code) {
    }

    @Override
    public void run() {
    }
}
