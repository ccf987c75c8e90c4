/*
 * Robolectric tests for TaskDispatcher, whose constructor kind decides what each method does; d
 * builds one dispatcher per kind. Cases cover focus, picks from analytics and JSON inputs, service
 * lookups, closing resources, mapping, quoting, bags, channel replies, extractor constructors and
 * trace-name truncation.
 */
package app.core;

import static org.junit.Assert.*;

import android.app.*;
import android.content.Context;
import android.database.sqlite.SQLiteDatabase;
import android.os.PowerManager;
import android.telephony.SubscriptionManager;
import android.view.View;
import android.widget.LinearLayout;
import collect.HashFrozenBag;
import data.Pair;
import extractor.MediaExtractor;
import format.Item;
import io.appmetrica.analytics.impl.G0_2;
import java.util.*;
import java.util.concurrent.*;
import media.*;
import model.Entry;
import org.json.JSONObject;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowTrace;

@RunWith(RobolectricTestRunner.class)
public class TaskDispatcherTest {
    static TaskDispatcher d(int k) { return new TaskDispatcher(k); }

    @Test public void hasFocus() {
        // Both views are focusable in touch mode and attached under the content root, so
        // requestFocus succeeds, and kind 0's hasFocus is true for v1 and false for v2.
        Activity a = Robolectric.buildActivity(Activity.class).setup().get();
        LinearLayout root = new LinearLayout(a);
        View v1 = new View(a), v2 = new View(a);
        for (View v : new View[]{v1, v2}) { v.setFocusableInTouchMode(true); root.addView(v); }
        a.setContentView(root);
        assertTrue(v1.requestFocus());
        assertTrue(d(0).hasFocus(v1));
        assertFalse(d(0).hasFocus(v2));
    }

    @Test public void analytics() throws Exception {
        G0_2 g = new G0_2("x");
        // Kinds 2 and 3 return a holder whose a field is the input and whose b field is "a" or
        // "b".
        assertEquals("a", d(2).a(g).b);
        assertEquals("b", d(3).a(g).b);
        assertSame(g, d(3).a(g).a);
        JSONObject f = new JSONObject().put("k", 1), s = new JSONObject().put("k", 2);
        // For the shared key k, kind 10 gives the second object's 2 and kind 11 gives the first
        // object's 1.
        assertEquals(2, d(10).a(f, s).get("k"));
        assertEquals(1, d(11).a(f, s).get("k"));
        // SQLiteDatabase.create(null) opens an in-memory database, for which kind 0 answers true.
        assertTrue(d(0).a(SQLiteDatabase.create(null)));
        Activity a = Robolectric.buildActivity(Activity.class).setup().get();
        UiModeManager ui = a.getSystemService(UiModeManager.class);
        SubscriptionManager sm = a.getSystemService(SubscriptionManager.class);
        ActivityManager am = a.getSystemService(ActivityManager.class);
        // Kinds 4, 6, 7 and 9 each return one property of the object, checked against the same
        // platform call.
        assertEquals(ui.getCurrentModeType(), d(4).apply(ui));
        assertEquals(a.getLocalClassName(), d(6).apply(a));
        assertEquals(sm.getActiveSubscriptionInfoList(), d(7).apply(sm));
        assertEquals(am.getMemoryClass(), d(9).apply(am));
    }

    @Test public void accept() {
        PowerManager pm = (PowerManager) Robolectric.buildActivity(Activity.class).get().getSystemService(Context.POWER_SERVICE);
        PowerManager.WakeLock wl = pm.newWakeLock(PowerManager.PARTIAL_WAKE_LOCK, "t");
        wl.acquire();
        // Kind 15 releases the wake lock wrapped in Handle; kind 0 shuts an executor down.
        d(15).accept(new Handle(wl));
        assertFalse(wl.isHeld());
        ExecutorService ex = Executors.newSingleThreadExecutor();
        d(0).accept(ex);
        assertTrue(ex.isShutdown());
    }

    @Test public void mapping() {
        assertEquals(List.of("v"), d(12).apply(new Item("v")));
        // Kind 13 names the first extractor that kind 0 creates; kind 14 collects entry values
        // from a Source; kinds 17 and 18 take a Pair's left and right.
        assertEquals("ContainerExtractor", d(13).apply(d(0).createExtractors()[0]));
        assertEquals(List.of("x", "y"), d(14).apply(new Source(List.of(new Entry("x"), new Entry("y")))));
        Pair p = new Pair("l", "r");
        assertEquals("l", d(17).apply(p));
        assertEquals("r", d(18).apply(p));
    }

    @Test public void quoting() {
        // Kind 19 leaves abc bare but wraps empty strings and ones holding a space or a quote in
        // double quotes, escaping inner quotes with a backslash.
        assertEquals("abc", d(19).apply("abc"));
        assertEquals("\"ab\\\"c\"", d(19).apply("ab\"c"));
        assertEquals("\"a b\"", d(19).apply("a b"));
        assertEquals("\"\"", d(19).apply(""));
    }

    @Test public void bag() {
        // Kind 0 turns a list into a bag that keeps duplicates, returns an existing bag unchanged,
        // and maps an empty list to the shared EMPTY.
        Collection b = (Collection) d(0).apply(Arrays.asList("a", "b", "a"));
        assertEquals(3, b.size());
        assertEquals(2, Collections.frequency(b, "a"));
        assertEquals(1, Collections.frequency(b, "b"));
        assertSame(b, d(0).apply(b));
        assertSame(HashFrozenBag.EMPTY, d(0).apply(List.of()));
    }

    @Test public void varioqub() {
        List<Object> got = new ArrayList<>();
        // Each call replies once; calls with nothing to return reply with a list holding null,
        // while kind 27 replies with the keys that kind 28 set, wrapped in a list.
        d(28).handleMethodCall(new ArrayList<>(List.of(Map.of("k", "v"))), got::add);
        d(27).handleMethodCall(new ArrayList<>(), got::add);
        d(25).handleMethodCall(new ArrayList<>(List.of("f", "1")), got::add);
        d(26).handleMethodCall(new ArrayList<>(), got::add);
        d(0).handleMethodCall(new ArrayList<>(), got::add);
        List<Object> nul = Collections.singletonList(null);
        assertEquals(List.of(nul, List.of(List.of("k")), nul, nul, nul), got);
        got.clear();
        // A null key makes kind 25 reply with a three-item error list led by NullPointerException,
        // the shape Utils.wrapError builds.
        d(25).handleMethodCall(new ArrayList<>(Arrays.asList(null, "1")), got::add);
        List<?> err = (List<?>) got.get(0);
        assertEquals(3, err.size());
        assertEquals("NullPointerException", err.get(0));
    }

    @Test public void extractorConstructor() throws Exception {
        // Kind 22 yields no constructor, while kind 0's constructor builds a MediaExtractor with
        // no arguments.
        assertNull(d(22).getExtractorConstructor());
        assertTrue(d(0).getExtractorConstructor().newInstance() instanceof MediaExtractor);
    }

    @Test public void traceUtils() {
        // Names of up to 123 characters pass unchanged; from 124 on they keep 124 characters plus
        // "...", so 130 characters shrink to 127, and beginSection applies the same cut.
        String s = "x".repeat(130), cut = s.substring(0, 124) + "...";
        assertEquals(s.substring(0, 123), TraceUtils.truncateName(s.substring(0, 123)));
        assertEquals(cut, TraceUtils.truncateName(s.substring(0, 124)));
        assertEquals(cut, TraceUtils.truncateName(s));
        TraceUtils.beginSection(s);
        assertEquals(cut, ShadowTrace.getCurrentSections().peek());
    }
}
