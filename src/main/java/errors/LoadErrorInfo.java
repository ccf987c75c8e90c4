/*
 * Immutable response code and error count describing one failed load.
 */
package errors;

public final class LoadErrorInfo {
    public final int responseCode;
    public final int errorCount;

    public LoadErrorInfo(int responseCode, int errorCount) {
        this.responseCode = responseCode;
        this.errorCount = errorCount;
    }
}
