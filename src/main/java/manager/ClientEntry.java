/*
 * Keeps the last failure status in a volatile field so that reads on other threads see the newest
 * one.
 */
package manager;

import status.ConnectionStatus;

public final class ClientEntry {
    public volatile ConnectionStatus lastFailure;

    public void onConnectionFailed(ConnectionStatus status, Exception exception) {
        lastFailure = status;
    }
}
