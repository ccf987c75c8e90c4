/*
 * Keeps per-Uri PlaylistBundle state, the listener list, the playlist index and a
 * DefaultErrorPolicy for choosing fallbacks after load errors.
 */
package app.loader;

import android.net.Uri;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import retry.DefaultErrorPolicy;

public final class PlaylistTracker {
    public final List<PlaylistListener> listeners = new ArrayList<>();
    public final HashMap<Uri, PlaylistBundle> bundles = new HashMap<>();
    public final PlaylistIndex index;
    public final DefaultErrorPolicy errorPolicy = new DefaultErrorPolicy();
    public Object activePlaylist;

    /**
     * A LoadErrorHandler bound to this tracker is registered during construction, so it precedes
     * any listener appended later.
     */
    public PlaylistTracker(PlaylistIndex index) {
        this.index = index;
        listeners.add(new LoadErrorHandler(this));
    }
}
