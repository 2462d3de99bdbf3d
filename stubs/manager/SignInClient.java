// Stand-in for the Play services sign-in client.
package manager;

public interface SignInClient {
    void disconnect();
}
