// Stand-in for the Play services GoogleApiManager client connection.
package manager;

import status.ResultStatus;

public interface ApiConnection {
    void onFailure(ResultStatus status, Exception exception);
}
