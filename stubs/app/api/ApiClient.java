// Stand-in for the Play services Api.Client.
package app.api;

public interface ApiClient {
    void disconnect(String reason);
}
