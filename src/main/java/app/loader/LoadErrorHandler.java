/*
 * Listener that a PlaylistTracker consults when a playlist load fails, asking the tracker's error
 * policy whether to exclude the failing playlist for a time. It reads the tracker's bundles, index
 * and active playlist, and unregister removes it from the tracker's listener list.
 */
package app.loader;

import android.net.Uri;
import android.os.SystemClock;

import errors.LoadErrorInfo;
import policy.FallbackOptions;
import selection.FallbackSelection;

import java.util.HashMap;
import java.util.List;

public final class LoadErrorHandler implements PlaylistListener {
    public final PlaylistTracker owner;

    public LoadErrorHandler(PlaylistTracker owner) {
        this.owner = owner;
    }

    @Override
    public final void unregister() {
        this.owner.listeners.remove(this);
    }

    @Override
    public final boolean shouldFallback(final Uri uri, final LoadErrorInfo errorInfo, final boolean forceRetry) {
        final PlaylistTracker owner = this.owner;
        final HashMap<Uri, PlaylistBundle> bundles = owner.bundles;
        // While a playlist is active, no fallback is attempted.
        if (owner.activePlaylist != null) {
            return false;
        }
        final long elapsedRealtime = SystemClock.elapsedRealtime();
        final List<PlaylistEntry> entries = owner.index.entries;
        int excludedCount = 0;
        // Counts index entries whose bundle is still excluded at this moment. For example, 4
        // entries with one of them excluded give options (1, 0, 4, 1).
        for (int index = 0; index < entries.size(); ++index) {
            final PlaylistBundle bundle = bundles.get(entries.get(index).uri);
            if (bundle != null && elapsedRealtime < bundle.excludeUntilMs) {
                ++excludedCount;
            }
        }
        final FallbackOptions options = new FallbackOptions(1, 0, entries.size(), excludedCount);

        final FallbackSelection fallback = owner.errorPolicy.selectFallback(options, errorInfo);

        // Only a selection of type 2 leads to exclusion; null or any other type declines the
        // fallback.
        if (fallback == null || fallback.type != 2) {
            return false;
        }

        // A URI with no bundle cannot be excluded, so it returns false.
        final PlaylistBundle target = bundles.get(uri);
        if (target != null) {
            return PlaylistBundle.exclude(target, fallback.durationMs);
        }

        return false;
    }
}
