/*
 * Robolectric tests for PlaybackController and its listener: deferred start on the first frame, a
 * timeout timed by the main looper, mapping errors to events, cue forwarding, and the retry policy
 * set on the player. Callbacks are called directly, and events collect in ev.
 */
package app.playback;

import static android.os.Looper.getMainLooper;
import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import I3.o_2;
import Q.L_2;
import Q.Player;
import Q.e0_2;
import S.b_2;
import S.c_2;
import java.time.Duration;
import java.util.*;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class PlaybackListenerTest {
    final Player p = new Player();
    final List<Object> ev = new ArrayList<>();
    /**
     * As the tests read them, the options are 3 retries, a 500 ms base delay, a 1200 ms cap,
     * retries on and a 5000 ms timeout.
     */
    final PlaybackController c = new PlaybackController(p, new PlaybackOptions(3, 500, 1200, true, 5000L), ev::add);
    final PlaybackListener l = c.getListener();

    @Test
    public void deferredPlay() {
        p.f0 = 0.7f;
        // play() keeps playWhenReady false; state 2 drops f0 to 0, and A() restores the earlier
        // 0.7 and sets playWhenReady.
        c.play();
        assertFalse(p.playWhenReady);
        p.playbackState = 2;
        l.p(2);
        assertEquals(0f, p.f0, 0);
        l.A();
        assertEquals(0.7f, p.f0, 0);
        assertTrue(p.playWhenReady);
        p.playbackState = 1;
        // State 1 clears firstFrameRendered, and state 4 clears a pending play request.
        l.p(1);
        assertFalse(c.getState().getFirstFrameRendered());
        c.getState().setPlayRequested(true);
        l.p(4);
        assertFalse(c.getState().getPlayRequested());
    }

    @Test
    public void rebufferTimeout() {
        p.playbackState = 3;
        l.p(3);
        ev.clear();
        // State 3 arms the timeout: nothing happens at 4999 ms and ERROR_CODE_TIMEOUT arrives at
        // 5000; arming it again and then calling A() cancels it, so 6000 ms pass with no event.
        shadowOf(getMainLooper()).idleFor(Duration.ofMillis(4999));
        assertTrue(ev.isEmpty());
        shadowOf(getMainLooper()).idleFor(Duration.ofMillis(1));
        assertEquals("ERROR_CODE_TIMEOUT", ((Map<?, ?>) ev.get(0)).get("error"));
        l.p(3);
        l.A();
        ev.clear();
        shadowOf(getMainLooper()).idleFor(Duration.ofMillis(6000));
        assertTrue(ev.toString(), ev.isEmpty());
    }

    @Test
    public void errors() {
        p.position = 1500;
        p.duration = -1;
        p.playbackState = 3;
        p.playWhenReady = true;
        // Code -100 maps to ERROR_CODE_DISCONNECTED, and the negative duration is reported as 0.
        l.u(new L_2(-100));
        Map<String, Object> m = new LinkedHashMap<>();
        m.put("positionMs", 1500L);
        m.put("durationMs", 0L);
        m.put("isBuffering", false);
        m.put("isPlaying", false);
        m.put("error", "ERROR_CODE_DISCONNECTED");
        assertEquals(m, ev.get(0));
        l.u(new L_2(1_000_001));
        l.u(new L_2(12345));
        // Code 1_000_001 maps to "custom error code" and 12345 to "invalid error code".
        assertEquals("custom error code", ((Map<?, ?>) ev.get(1)).get("error"));
        assertEquals("invalid error code", ((Map<?, ?>) ev.get(2)).get("error"));
    }

    @Test
    public void cues() {
        c_2 g = new c_2(Arrays.asList(new b_2("hi", 1000L, 2000L), new b_2("x", null, 5L), new b_2("y", 5L, null)));
        // Cues are delivered through the main looper, hence idle(); with no tracks they are
        // dropped.
        l.w(g);
        shadowOf(getMainLooper()).idle();
        assertTrue(ev.isEmpty());
        p.tracks = new e0_2(Arrays.asList(new e0_2.Track(3, "fr", false), new e0_2.Track(3, "en", true)));
        // Once tracks exist, cues lacking a start or an end are skipped, times become doubles, and
        // the language comes from the track flagged true, here en.
        l.w(g);
        shadowOf(getMainLooper()).idle();
        Map<String, Object> cue = new LinkedHashMap<>();
        cue.put("startTime", 1000.0);
        cue.put("endTime", 2000.0);
        cue.put("text", "hi");
        Map<String, Object> m = new LinkedHashMap<>();
        m.put("language", "en");
        m.put("cue", List.of(cue));
        assertEquals(List.of(m), ev);
    }

    @Test
    public void retryPolicy() {
        PlaybackRetryPolicy r = (PlaybackRetryPolicy) p.loadErrorPolicy;
        // j gives the retry count, or 8 when the count is negative; l gives 500 for o_2(0), 1000
        // for 2, the 1200 cap for 3 (1500 under a 9000 cap), and -9223372036854775807 past the
        // count or with retries off.
        assertEquals(3, r.j(1));
        assertEquals(8, new PlaybackRetryPolicy(new PlaybackOptions(-1, 500, 9000, true, null)).j(1));
        assertEquals(500, r.l(new o_2(0)));
        assertEquals(1000, r.l(new o_2(2)));
        assertEquals(1200, r.l(new o_2(3)));
        assertEquals(-9223372036854775807L, r.l(new o_2(4)));
        assertEquals(1500, new PlaybackRetryPolicy(new PlaybackOptions(5, 500, 9000, true, null)).l(new o_2(3)));
        assertEquals(-9223372036854775807L, new PlaybackRetryPolicy(new PlaybackOptions(5, 500, 9000, false, null)).l(new o_2(1)));
    }
}
