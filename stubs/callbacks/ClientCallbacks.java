// Stand-in for the Play services GoogleApiManager client callbacks.
package callbacks;

import status.ResultStatus;

public class ClientCallbacks {
    public Object client;
    public Object manager;
    public Object key;
    public boolean connected;
    public Object accessor;
    public Object scopes;

    public void onSignInFailed(ResultStatus status) {
    }
}
