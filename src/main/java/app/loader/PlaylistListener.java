/*
 * Callback contract for playlists: it can be unregistered and decides whether a failed load at a
 * Uri should fall back.
 */
package app.loader;

import android.net.Uri;
import errors.LoadErrorInfo;

public interface PlaylistListener {
    void unregister();

    boolean shouldFallback(Uri uri, LoadErrorInfo info, boolean forceRetry);
}
