/*
 * Links a client and an ApiKey to an ApiManager, and forwards connection failures to the
 * ClientEntry registered under that key.
 */
package apiconnection;

import client.ApiClient;
import common.AccountAccessor;
import manager.ApiKey;
import manager.ApiManager;
import manager.ClientEntry;
import status.ConnectionStatus;

import java.util.Set;

public final class ClientConnection {
    public final ApiManager manager;
    public final ApiClient client;
    public final ApiKey apiKey;
    public boolean connected;
    public AccountAccessor accountAccessor;
    public Set scopes;

    public ClientConnection(ApiManager manager, ApiClient client, ApiKey apiKey) {
        this.manager = manager;
        this.client = client;
        this.apiKey = apiKey;
    }

    /**
     * If no entry is registered under the key, the status is dropped; otherwise ClientEntry
     * records it as lastFailure, with a null exception.
     */
    public void onFailed(ConnectionStatus status) {
        ClientEntry entry = manager.clients.get(apiKey);
        if (entry != null) {
            entry.onConnectionFailed(status, null);
        }
    }
}
