/*
 * Records the time until which a playlist stays excluded, on the elapsedRealtime clock; exclude
 * sets it to now plus the duration, e.g. 10000 + 60000 = 70000, and always returns true.
 */
package app.loader;

import android.os.SystemClock;

public final class PlaylistBundle {
    public long excludeUntilMs;

    public static boolean exclude(PlaylistBundle bundle, long durationMs) {
        bundle.excludeUntilMs = SystemClock.elapsedRealtime() + durationMs;
        return true;
    }
}
