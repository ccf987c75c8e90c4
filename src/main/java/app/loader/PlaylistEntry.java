/*
 * Immutable holder of one playlist entry's Uri, set once in the constructor.
 */
package app.loader;

import android.net.Uri;

public final class PlaylistEntry {
    public final Uri uri;

    public PlaylistEntry(Uri uri) {
        this.uri = uri;
    }
}
