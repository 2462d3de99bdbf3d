// Stand-in for the Play services GoogleApiManager client connection.
package app.connection;

import app.api.ApiClient;

public class ClientConnection {
    public ApiClient client;

    public void resume() {
    }
}
