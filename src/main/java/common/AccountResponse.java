/*
 * Immutable pairing of a ConnectionStatus with an IBinder; the constructor checks neither for
 * null.
 */
package common;

import android.os.IBinder;

import status.ConnectionStatus;

public final class AccountResponse {
    public final ConnectionStatus status;
    public final IBinder binder;

    public AccountResponse(ConnectionStatus status, IBinder binder) {
        this.status = status;
        this.binder = binder;
    }
}
