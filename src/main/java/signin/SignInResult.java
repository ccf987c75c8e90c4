/*
 * Immutable result pairing a ConnectionStatus with an AccountResponse, which carries its own
 * status and binder.
 */
package signin;

import common.AccountResponse;
import status.ConnectionStatus;

public final class SignInResult {
    public final ConnectionStatus status;
    public final AccountResponse accountResponse;

    public SignInResult(ConnectionStatus status, AccountResponse accountResponse) {
        this.status = status;
        this.accountResponse = accountResponse;
    }
}
