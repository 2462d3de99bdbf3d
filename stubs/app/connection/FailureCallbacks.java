// Stand-in for the Play services SignInCoordinator callbacks.
package app.connection;

import app.status.ConnectionOutcome;

public interface FailureCallbacks {
    void reportFailure(ConnectionOutcome outcome);
}
