/*
 * Tests the listener that PlaylistTracker registers, whose shouldFallback decides whether a
 * failing playlist is excluded so that the other one can be used.
 */
package app.loader;

import static org.junit.Assert.*;

import android.net.Uri;
import android.os.SystemClock;
import errors.LoadErrorInfo;
import java.util.Arrays;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class LoadErrorHandlerTest {
    @Test
    public void shouldFallback() {
        Uri a = Uri.parse("https://x/a.m3u8"), b = Uri.parse("https://x/b.m3u8");
        PlaylistTracker t = new PlaylistTracker(new PlaylistIndex(Arrays.asList(new PlaylistEntry(a), new PlaylistEntry(b))));
        PlaylistBundle ba = new PlaylistBundle(), bb = new PlaylistBundle();
        t.bundles.put(a, ba);
        t.bundles.put(b, bb);
        PlaylistListener h = t.listeners.get(0);

        // An active playlist, a 302 status or a URI with no bundle each give false and leave a
        // unexcluded.
        t.activePlaylist = new Object();
        assertFalse(h.shouldFallback(a, new LoadErrorInfo(404, 1), false));
        t.activePlaylist = null;
        assertFalse(h.shouldFallback(a, new LoadErrorInfo(302, 1), false));
        assertFalse(h.shouldFallback(Uri.parse("https://x/c.m3u8"), new LoadErrorInfo(404, 1), false));
        assertEquals(0, ba.excludeUntilMs);

        // A 404 on a then returns true and excludes a until 60000 ms from now; after that, b's 404
        // gives false and b stays unexcluded.
        assertTrue(h.shouldFallback(a, new LoadErrorInfo(404, 1), false));
        assertEquals(SystemClock.elapsedRealtime() + 60000, ba.excludeUntilMs);
        assertFalse(h.shouldFallback(b, new LoadErrorInfo(404, 1), false));
        assertEquals(0, bb.excludeUntilMs);

        // unregister removes the listener from the tracker's list.
        h.unregister();
        assertTrue(t.listeners.isEmpty());
    }
}
