// Stand-in for the Play services SignInCoordinator.
package manager;

import java.util.Set;

import callbacks.ClientCallbacks;

public class SignInHandler {
    public ClientCallbacks callbacks;
    public SignInClient signInClient;
    public Set scopes;
}
