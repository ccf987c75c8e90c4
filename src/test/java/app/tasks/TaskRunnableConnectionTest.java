/*
 * Robolectric tests for BoundedDispatcher and TaskRunnable kinds 2, 3 and 6. Connection results
 * update an API client and the manager's client entry, sign-in results install an account accessor
 * and disconnect the sign-in client, and the App Set id is created, kept or replaced in shared
 * preferences depending on its age. st builds a ConnectionStatus from a code alone.
 */
package app.tasks;

import static org.junit.Assert.*;

import android.content.Context;
import android.content.SharedPreferences;
import android.os.Binder;
import apiconnection.ClientConnection;
import app.ipc.BinderProxy;
import appset.AppSetHelper;
import appsetinfo.AppSetInfo;
import client.ApiClient;
import common.AccountAccessor;
import common.AccountResponse;
import completion.CompletionSource;
import coroutine.Dispatcher;
import dispatch.BoundedDispatcher;
import java.util.*;
import manager.*;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import signin.SignInResult;
import status.ConnectionStatus;

@RunWith(RobolectricTestRunner.class)
public class TaskRunnableConnectionTest {
    static ConnectionStatus st(int c) { return new ConnectionStatus(c, null, null); }

    @Test public void boundedDispatchRunsInOrderAndYieldsAfter16() {
        List<Runnable> sent = new ArrayList<>();
        // Parallelism 1 lets the dispatcher hand a single worker to the underlying dispatcher,
        // which records it in sent instead of running it.
        BoundedDispatcher bd = new BoundedDispatcher(new Dispatcher(sent::add), 1);
        List<Integer> ran = new ArrayList<>();
        List<Throwable> caught = new ArrayList<>();
        RuntimeException boom = new RuntimeException();
        for (int i = 0; i < 20; i++) {
            int n = i;
            // Task 3 throws so the test can check that a failure does not stop the tasks after it.
            bd.dispatch(() -> { ran.add(n); if (n == 3) throw boom; });
        }
        assertEquals(1, sent.size());
        Thread t = Thread.currentThread();
        var old = t.getUncaughtExceptionHandler();
        // The worker reports task exceptions to the current thread's uncaught-exception handler,
        // so a collector is swapped in and the old handler restored in finally.
        t.setUncaughtExceptionHandler((th, e) -> caught.add(e));
        try {
            // One run executes 16 tasks and then sends the same worker again instead of
            // continuing; the second run drains the remaining 4 and, with the queue empty, sends
            // nothing more.
            sent.get(0).run();
            assertEquals(16, ran.size());
            assertEquals(2, sent.size());
            assertSame(sent.get(0), sent.get(1));
            sent.get(1).run();
        } finally { t.setUncaughtExceptionHandler(old); }
        assertEquals(java.util.stream.IntStream.range(0, 20).boxed().toList(), ran);
        assertEquals(List.of(boom), caught);
        assertEquals(2, sent.size());
    }

    @Test public void connectionResult() {
        ApiManager m = new ApiManager(); ApiKey k = new ApiKey(); ClientEntry e = new ClientEntry(); m.clients.put(k, e);
        Set<String> ds = Set.of("d");
        ApiClient plain = new ApiClient(false, ds);
        // Code 0 on a client whose flag is false connects it with its own scopes.
        new TaskRunnable(2, st(0), new ClientConnection(m, plain, k)).run();
        assertTrue(plain.connected); assertSame(ds, plain.scopes);
        ApiClient si = new ApiClient(true, ds);
        ClientConnection c = new ClientConnection(m, si, k);
        // With the flag true, only the connection is marked connected and the client stays
        // disconnected.
        new TaskRunnable(2, st(0), c).run();
        assertTrue(c.connected); assertFalse(si.connected);
        AccountAccessor acc = () -> null; Set<String> sc = Set.of("s");
        c.accountAccessor = acc; c.scopes = sc;
        // Once the connection holds an accessor and scopes, a success passes both on to the
        // client.
        new TaskRunnable(2, st(0), c).run();
        assertSame(acc, si.accountAccessor); assertSame(sc, si.scopes);
        ConnectionStatus bad = st(7);
        // A failing status, code 7, is stored as the client entry's lastFailure.
        new TaskRunnable(2, bad, new ClientConnection(m, plain, k)).run();
        assertSame(bad, e.lastFailure);
        ApiClient lone = new ApiClient(false, ds);
        ClientConnection none = new ClientConnection(m, lone, new ApiKey());
        // A key missing from the manager leaves both the client and the connection disconnected.
        new TaskRunnable(2, st(0), none).run();
        assertFalse(lone.connected); assertFalse(none.connected);
    }

    @Test public void signInResult() {
        ApiManager m = new ApiManager(); ApiKey k = new ApiKey(); ClientEntry e = new ClientEntry(); m.clients.put(k, e);
        Set<String> sc = Set.of("s");
        Binder local = new Binder(); AccountAccessor acc = () -> local;
        // attachInterface with the account-accessor descriptor makes the local binder resolve to
        // acc itself, while the plain remote binder is wrapped in a BinderProxy.
        local.attachInterface(acc, "com.google.android.gms.common.internal.IAccountAccessor");
        Binder remote = new Binder();
        ApiClient client = new ApiClient(true, null);
        ClientConnection c = new ClientConnection(m, client, k);
        c.connected = true;
        ApiClient sic = new ApiClient(false, null); sic.connected = true;
        SignInCoordinator h = new SignInCoordinator(c, sic, sc);
        // A good result installs the accessor and scopes on the connection and its client, and
        // disconnects the sign-in client.
        new TaskRunnable(3, new SignInResult(st(0), new AccountResponse(st(0), local)), h).run();
        assertSame(acc, c.accountAccessor); assertSame(sc, c.scopes);
        assertSame(acc, client.accountAccessor); assertSame(sc, client.scopes);
        assertFalse(sic.connected);
        ClientConnection c2 = new ClientConnection(m, new ApiClient(true, null), k);
        sic.connected = true;
        new TaskRunnable(3, new SignInResult(st(0), new AccountResponse(st(0), remote)), new SignInCoordinator(c2, sic, sc)).run();
        assertTrue(c2.accountAccessor instanceof BinderProxy);
        assertSame(remote, c2.accountAccessor.asBinder()); assertFalse(c2.client.connected); assertFalse(sic.connected);
        // Three failures follow: a failed account status, a missing binder recorded as code 4, and
        // a failed outer status; each disconnects the sign-in client and ends up as lastFailure.
        ConnectionStatus[] fails = {st(8), null, st(13)};
        SignInResult[] rs = {new SignInResult(st(0), new AccountResponse(fails[0], remote)),
            new SignInResult(st(0), new AccountResponse(st(0), null)), new SignInResult(fails[2], null)};
        for (int i = 0; i < 3; i++) {
            sic.connected = true;
            new TaskRunnable(3, rs[i], h).run();
            assertFalse(sic.connected);
            if (fails[i] != null) assertSame(fails[i], e.lastFailure); else assertEquals(4, e.lastFailure.code);
        }
    }

    @Test public void appSetId() {
        Context ctx = RuntimeEnvironment.getApplication();
        SharedPreferences p = AppSetHelper.prefs(ctx);
        AppSetHelper h = new AppSetHelper(0, false); h.value = ctx;
        java.util.function.Supplier<AppSetInfo> run = () -> {
            // Kind 6 completes the source inline, so e() reads the AppSetInfo straight after
            // run().
            CompletionSource s = new CompletionSource(); new TaskRunnable(6, h, s).run(); return (AppSetInfo) s.task.e(); };
        long t0 = System.currentTimeMillis();
        AppSetInfo info = run.get();
        String id = p.getString("app_set_id", null);
        // A first run creates a UUID id with scope 1 and stores it along with its creation and
        // last-used times.
        assertEquals(id, info.id); assertEquals(1, info.scope); UUID.fromString(id);
        assertTrue(p.getLong("app_set_id_creation_time", 0) >= t0);
        assertTrue(p.getLong("app_set_id_last_used_time", 0) >= t0);
        long day = 86_400_000L, now = System.currentTimeMillis();
        // After 389 days unused the id is kept and last-used is refreshed; after 391 days it is
        // replaced, so the cutoff lies between the two.
        p.edit().putLong("app_set_id_last_used_time", now - 389 * day).commit();
        assertEquals(id, run.get().id);
        assertTrue(p.getLong("app_set_id_last_used_time", 0) >= now);
        p.edit().putLong("app_set_id_last_used_time", now - 391 * day).commit();
        String id2 = run.get().id;
        assertNotEquals(id, id2); assertEquals(id2, p.getString("app_set_id", null));
    }
}
