/*
 * Holds the entry list given at construction, storing the caller's list reference as is.
 */
package app.loader;

import java.util.List;

public final class PlaylistIndex {
    public final List<PlaylistEntry> entries;

    public PlaylistIndex(List<PlaylistEntry> entries) {
        this.entries = entries;
    }
}
