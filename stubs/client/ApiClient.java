// Stand-in for the platform sign-in service's client.
package client;

import common.AccountAccessor;

import java.util.Set;

public class ApiClient {
    private final boolean requiresSignIn;
    private final Set defaultScopes;
    public AccountAccessor accountAccessor;
    public Set scopes;
    public boolean connected;
    public String disconnectReason;

    public ApiClient(boolean requiresSignIn, Set defaultScopes) {
        this.requiresSignIn = requiresSignIn;
        this.defaultScopes = defaultScopes;
    }

    public boolean requiresSignIn() {
        return requiresSignIn;
    }

    public Set defaultScopes() {
        return defaultScopes;
    }

    public void connectService(AccountAccessor accessor, Set scopes) {
        accountAccessor = accessor;
        this.scopes = scopes;
        connected = true;
    }

    public void disconnect() {
        disconnect(null);
    }

    public void disconnect(String reason) {
        connected = false;
        disconnectReason = reason;
    }
}
