// Stand-in for the Play services measurement service connection.
package app.sync;

public class ServiceConnectionHandler {
    public ServiceManager manager;
}
