/*
 * Immutable grouping of a ClientConnection, a sign-in ApiClient and a set of scopes.
 */
package manager;

import apiconnection.ClientConnection;
import client.ApiClient;

import java.util.Set;

public final class SignInCoordinator {
    public final ClientConnection connection;
    public final ApiClient signInClient;
    public final Set scopes;

    public SignInCoordinator(ClientConnection connection, ApiClient signInClient, Set scopes) {
        this.connection = connection;
        this.signInClient = signInClient;
        this.scopes = scopes;
    }
}
