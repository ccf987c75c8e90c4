/*
 * Marker interface that adds nothing to AccountAccessor, and so nothing to IInterface.
 */
package app.ipc;

public interface RemoteService extends common.AccountAccessor {
}
