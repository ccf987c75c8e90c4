/*
 * Tests further TaskRunnable kinds and the completion package: kind 0 swaps a placeholder view for
 * a loaded route button, kinds 9 and 10 chain continuations, listeners get the task, the value or
 * the error, kind 14 runs a callable, kind 16 feeds a consumer, and toString varies by kind.
 */
package app.tasks;

import static org.junit.Assert.*;

import android.app.Activity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import app.plugin.PluginHandler;
import app.plugin.RouteButtonHost;
import callback.ValueConsumer;
import com.google.ads.interactivemedia.v3.impl.h_2;
import completion.*;
import java.util.ArrayList;
import java.util.List;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowLog;

@RunWith(RobolectricTestRunner.class)
public class TaskRunnableTest {
    /**
     * DIRECT runs listeners inside the completing call, so assertions can follow at once.
     */
    static final TaskExecutor D = TaskExecutors.DIRECT;
    final Exception boom = new Exception("boom");

    @Test
    public void routeButtonReplacesPlaceholder() {
        Activity a = Robolectric.buildActivity(Activity.class).setup().get();
        LinearLayout parent = new LinearLayout(a);
        View ph = new View(a), btn = new View(a);
        ViewGroup.LayoutParams lp = new LinearLayout.LayoutParams(5, 6);
        parent.addView(new View(a));
        parent.addView(ph, lp);
        parent.addView(new View(a));
        a.setContentView(parent);
        RouteButtonHost host = new RouteButtonHost();
        PluginHandler h = new PluginHandler(ph, parent, host);

        CancellableFuture bad = new CancellableFuture();
        // A failed future makes kind 0 log the throwable under PluginHandler and leave both the
        // placeholder and the host untouched.
        bad.addListener(new TaskRunnable(0, bad, h), D);
        bad.setException(boom);
        assertSame(boom, ShadowLog.getLogsForTag("PluginHandler").get(0).throwable);
        assertSame(ph, parent.getChildAt(1));
        assertNull(host.routeButton);

        CancellableFuture f = new CancellableFuture();
        f.addListener(new TaskRunnable(0, f, h), D);
        btn.setVisibility(View.GONE);
        // On success the button takes the placeholder's index and layout params, the id asserted
        // below and VISIBLE; the placeholder leaves the parent and the host keeps the button.
        f.set(btn);
        assertEquals(3, parent.getChildCount());
        assertSame(btn, parent.getChildAt(1));
        assertNull(ph.getParent());
        assertEquals(2131361915, btn.getId());
        assertSame(lp, btn.getLayoutParams());
        assertEquals(View.VISIBLE, btn.getVisibility());
        assertSame(btn, host.routeButton);

        TaskRunnable noParams = new TaskRunnable(0, f, new PluginHandler(new View(a), parent, host));
        // A placeholder without layout params, never added to a parent, makes run throw
        // IllegalStateException.
        assertThrows(IllegalStateException.class, noParams::run);
    }

    /**
     * Builds a continuation of the given kind with a fresh TaskImpl as its result and registers it
     * as a complete listener on src, so completing src runs it at once on D.
     */
    static ContinuationTask chain(TaskImpl src, int kind, Continuation c) {
        ContinuationTask ct = new ContinuationTask(D, c, new TaskImpl(), kind);
        src.listeners.add(new ListenerEntry(D, (CompleteCallback) ct));
        return ct;
    }

    @Test
    public void continuations() {
        TaskImpl s = new TaskImpl(), s2 = new TaskImpl(), s3 = new TaskImpl();
        // Kind 9 completes its result with the function's value or the exception it throws, and
        // cancels the result when the source is canceled.
        TaskImpl r = chain(s, 9, t -> t.e() + "!").result;
        TaskImpl r2 = chain(s2, 9, t -> { throw boom; }).result;
        TaskImpl r3 = chain(s3, 9, t -> "x").result;
        s.setResult("a");
        s2.setResult("a");
        s3.setCanceled();
        assertEquals("a!", r.e());
        assertSame(boom, r2.d());
        assertTrue(r3.canceled);

        TaskImpl in = new TaskImpl(), in2 = new TaskImpl(), s4 = new TaskImpl(), s5 = new TaskImpl(), s6 = new TaskImpl();
        // Kind 10 follows the task the function returns: the result stays pending, with e()
        // throwing IllegalStateException, until that task settles, then takes its value or
        // exception; a null task fails it with NullPointerException "Continuation returned null".
        TaskImpl r4 = chain(s4, 10, t -> in).result;
        TaskImpl r5 = chain(s5, 10, t -> in2).result;
        TaskImpl r6 = chain(s6, 10, t -> null).result;
        s4.setResult(1);
        s5.setResult(1);
        s6.setResult(1);
        assertThrows(IllegalStateException.class, r4::e);
        in.setResult("v");
        in2.setException(boom);
        assertEquals("v", r4.e());
        assertSame(boom, r5.d());
        assertTrue(r6.d() instanceof NullPointerException);
        assertEquals("Continuation returned null", r6.d().getMessage());
    }

    @Test
    public void listenerKinds() {
        List<Object> got = new ArrayList<>();
        TaskImpl ok = new TaskImpl(), bad = new TaskImpl();
        ok.listeners.add(new ListenerEntry(D, (CompleteCallback) got::add));
        ok.b(D, got::add);
        ok.a(D, got::add);
        ok.setResult("r");
        // The complete listener gets the task and a gets the value, while b stays silent on
        // success.
        assertEquals(List.of(ok, "r"), got);
        got.clear();
        bad.b(D, got::add);
        bad.setException(boom);
        // On failure b receives the exception.
        assertEquals(List.of(boom), got);
    }

    @Test
    public void callableCompletesTask() {
        TaskImpl t = new TaskImpl(), t2 = new TaskImpl();
        // Kind 14 runs h_2's callable and stores its value or its thrown exception in the task.
        new TaskRunnable(14, t, new h_2(() -> "v")).run();
        new TaskRunnable(14, t2, new h_2(() -> { throw boom; })).run();
        assertEquals("v", t.e());
        assertSame(boom, t2.d());
    }

    @Test
    public void fallbackHandsContextToConsumer() {
        Object[] got = {null};
        // Kind 16 passes its third argument to the ValueConsumer.
        new TaskRunnable(16, (ValueConsumer) v -> got[0] = v, "ctx").run();
        assertEquals("ctx", got[0]);
    }

    @Test
    public void toStringForms() {
        PluginHandler h = new PluginHandler(null, null, null);
        // Kind 0 renders as TaskRunnable{handler}, while kind 9 uses the default class@hash form.
        assertEquals("TaskRunnable{" + h + "}", new TaskRunnable(0, null, h).toString());
        TaskRunnable r = new TaskRunnable(9, null, null);
        assertEquals(TaskRunnable.class.getName() + "@" + Integer.toHexString(r.hashCode()), r.toString());
    }
}
