// Stand-in for the Play services SignInCoordinator.
package app.connection;

public class ServiceConnectionHandler {
    public FailureCallbacks callbacks;
}
