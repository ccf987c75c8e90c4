/*
 * Picks a fallback for a failed load, preferring type 1 with 300000 ms (5 minutes) over type 2
 * with 60000 ms (1 minute).
 */
package retry;

import errors.LoadErrorInfo;
import policy.FallbackOptions;
import selection.FallbackSelection;

public final class DefaultErrorPolicy {
    public FallbackSelection selectFallback(FallbackOptions options, LoadErrorInfo info) {
        int code = info.responseCode;
        // Any code outside these six gets no fallback; e.g. 401 returns null before any option is
        // checked.
        if (code != 403 && code != 404 && code != 410 && code != 416 && code != 500 && code != 503) {
            return null;
        }
        if (options.isFallbackAvailable(1)) {
            return new FallbackSelection(1, 300000);
        }
        if (options.isFallbackAvailable(2)) {
            return new FallbackSelection(2, 60000);
        }
        return null;
    }
}
