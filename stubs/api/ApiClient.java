// Stand-in for the Play services Api.Client.
package api;

import java.util.Set;

import common.AccountAccess;

public interface ApiClient {
    boolean requiresSignIn();

    void connect(AccountAccess accessor, Set scopes);

    Set getScopes();

    void disconnect(String reason);
}
