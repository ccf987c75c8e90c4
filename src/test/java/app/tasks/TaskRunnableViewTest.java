/*
 * Tests TaskRunnable, which picks its action from an integer kind and applies it to a target and
 * an argument. Each test calls run() directly and checks the side effects on Robolectric views and
 * on the ads, menu and text stubs. Kind 4 flushes one pending latency entry as Base64
 * instrumentation data, and kind 5 loads a bridge message into a WebView only while the bridge's
 * optional is present. Kind 7 shows a menu popup only when its menu view is attached, and kinds 8
 * and 15 apply a typeface to a text helper, kind 8 only while the helper waits for an async font.
 */
package app.tasks;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.graphics.Typeface;
import android.util.Base64;
import android.view.View;
import android.webkit.WebView;
import android.widget.TextView;
import bridge.JsBridge;
import com.google.ads.interactivemedia.v3.impl.JavaScriptMessage$MsgChannel;
import com.google.ads.interactivemedia.v3.impl.b_2;
import com.google.ads.interactivemedia.v3.impl.c_2;
import com.google.ads.interactivemedia.v3.impl.data.InstrumentationData;
import com.google.ads.interactivemedia.v3.internal.*;
import io.flutter.plugin.editing.a_2;
import java.lang.ref.WeakReference;
import java.nio.charset.StandardCharsets;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowLog;
import widget.MenuPopup;
import widget.MenuPresenter;
import widget.TextHelper;

@RunWith(RobolectricTestRunner.class)
public class TaskRunnableViewTest {
    /**
     * Robolectric drives the activity through setup to a resumed state, so views made from it have
     * a live context; JUnit makes a fresh test instance, and so a fresh activity, for each test
     * method.
     */
    private final Activity act = Robolectric.buildActivity(Activity.class).setup().get();

    /**
     * Wraps one item in a repeated-events message whose text form is the list, so events("x")
     * prints as [x].
     */
    private static B1_2 events(Object o) {
        B1_2 b = new B1_2();
        b.a.add(o);
        return b;
    }

    @Test
    public void kind4FlushesLatencyMeasurement() {
        Q3_2 q3 = new Q3_2();
        // Each value differs so the expected string below shows where it lands: w=3 comes from c,
        // t={5} from the shared timing message, u=7 from the m1 entry, and v=[y, x] puts the
        // entry's events ahead of the tracker's shared ones.
        q3.c = 3;
        q3.b = new n0_2(new s1_2(5));
        q3.e = new n0_2(events("x"));
        q3.a.put("m1", new P3(new n0_2(events("y")), 7));
        J3_2 j3 = new J3_2(q3);
        c_2 session = new c_2(j3);
        // No pending entry has id m2, so nothing is sent.
        new TaskRunnable(4, session, "m2").run();
        assertTrue(j3.sent.isEmpty());
        new TaskRunnable(4, session, "m1").run();
        assertEquals(1, j3.sent.size());
        InstrumentationData d = j3.sent.get(0);
        assertEquals(InstrumentationData.Component.LATENCY_MEASUREMENT_TRACKER, d.component);
        assertEquals(InstrumentationData.Method.FLUSH_LATENCY_MEASUREMENT, d.method);
        byte[] bytes = "w=3;u=7;t={5};v=[y, x]".getBytes(StandardCharsets.UTF_8);
        // Flag 0 is Base64.DEFAULT, which ends the encoding with a newline, so the data has to
        // match that exact form.
        assertEquals(Base64.encodeToString(bytes, 0), d.data);
        // The flushed entry is taken out of the pending map.
        assertFalse(q3.a.containsKey("m1"));
    }

    @Test
    public void kind5SendsBridgeMessageOnlyWhileLive() {
        WebView web = new WebView(act);
        // O6 is a present optional even while it holds null, and that keeps this bridge live; J6.a
        // below is the absent one.
        JsBridge live = new JsBridge(web, new O6(null), new O3_2());
        // The URL embeds the channel name and a JSON object with type, sid, data and
        // replyToMessageId in that order.
        new TaskRunnable(5, live, new b_2(JavaScriptMessage$MsgChannel.adsManager, "d", "s1", "start", "r1")).run();
        String p = "javascript:adsense.mobileads.afmanotify.receiveMessage('adsManager', ";
        assertEquals(p + "{\"type\":\"start\",\"sid\":\"s1\",\"data\":\"d\",\"replyToMessageId\":\"r1\"});",
                shadowOf(web).getLastLoadedUrl());
        // With null data and a null reply id, both keys are left out of the JSON rather than
        // written as null.
        new TaskRunnable(5, live, new b_2(JavaScriptMessage$MsgChannel.adsManager, null, "s1", "stop", null)).run();
        assertEquals(p + "{\"type\":\"stop\",\"sid\":\"s1\"});", shadowOf(web).getLastLoadedUrl());

        WebView web2 = new WebView(act);
        b_2 msg = new b_2(JavaScriptMessage$MsgChannel.adsLoader, null, "s2", "t", null);
        new TaskRunnable(5, new JsBridge(web2, J6.a, new O3_2()), msg).run();
        // No URL reaches the WebView once the bridge holds the absent optional.
        assertNull(shadowOf(web2).getLastLoadedUrl());
        // The warning is expected under the IMASDK tag and ends with the message's toString.
        assertTrue(ShadowLog.getLogsForTag("IMASDK").stream().anyMatch(l ->
                l.msg.equals("Attempted to send bridge message after cleanup: " + msg)));
    }

    @Test
    public void kind7ShowsPopupOnlyWhenAttached() {
        // Setting root as the content view attaches it to a window, which separates the first two
        // runs from the detached case below.
        View root = new View(act);
        act.setContentView(root);
        MenuPresenter sub = new MenuPresenter();
        sub.menuView = root;
        MenuPopup popup = new MenuPopup(new View(act), root);
        // A non-null pending action lets each run show that it clears the field.
        sub.pendingOpen = () -> {};
        new TaskRunnable(7, popup, sub).run();
        assertTrue(popup.isShowing());
        assertSame(popup, sub.openPopup);
        assertNull(sub.pendingOpen);

        // Runs again with the popup already showing: openPopup is set once more and the pending
        // action is cleared again.
        sub.openPopup = null;
        sub.pendingOpen = () -> {};
        new TaskRunnable(7, popup, sub).run();
        assertSame(popup, sub.openPopup);
        assertNull(sub.pendingOpen);

        // This menu view is never added to a window, so the popup stays hidden and openPopup stays
        // null, yet pendingOpen is still cleared.
        MenuPresenter detached = new MenuPresenter();
        detached.menuView = new View(act);
        detached.pendingOpen = () -> {};
        MenuPopup other = new MenuPopup(new View(act), root);
        new TaskRunnable(7, other, detached).run();
        assertFalse(other.isShowing());
        assertNull(detached.openPopup);
        assertNull(detached.pendingOpen);
    }

    @Test
    public void kind8AppliesAsyncFontToWaitingHelper() {
        Typeface tf = Typeface.MONOSPACE;
        TextHelper waiting = new TextHelper(new TextView(act));
        // Marks the helper as waiting, and only then does kind 8 apply the font.
        waiting.asyncFontPending = true;
        new TaskRunnable(8, new WeakReference<>(waiting), tf).run();
        assertSame(tf, waiting.view.getTypeface());
        assertSame(tf, waiting.typeface);

        // A helper that is not waiting keeps its view's typeface and stores none.
        TextHelper idle = new TextHelper(new TextView(act));
        Typeface before = idle.view.getTypeface();
        new TaskRunnable(8, new WeakReference<>(idle), tf).run();
        assertSame(before, idle.view.getTypeface());
        assertNull(idle.typeface);

        // A cleared reference yields null, so the run must not throw, and SERIF never reaches the
        // helper, which keeps tf.
        WeakReference<TextHelper> gone = new WeakReference<>(waiting);
        gone.clear();
        new TaskRunnable(8, gone, Typeface.SERIF).run();
        assertSame(tf, waiting.typeface);
    }

    @Test
    public void kind15AppliesTypefaceToTarget() {
        TextHelper helper = new TextHelper(new TextView(act));
        // a_2 carries the helper in a_3; kind 15 sets the typeface on the view and stores it in
        // the helper with no waiting flag.
        new TaskRunnable(15, new a_2(helper), Typeface.MONOSPACE).run();
        assertSame(Typeface.MONOSPACE, helper.view.getTypeface());
        assertSame(Typeface.MONOSPACE, helper.typeface);
        // Has no assertion: the test only checks that a null target does not throw.
        new TaskRunnable(15, new a_2(null), Typeface.SERIF).run();
    }
}
