/*
 * One Runnable type serves many posted jobs: the integer kind picks the branch that run()
 * executes, and payload and context are cast to whatever that branch expects. Kinds 0 to 15 each
 * have their own branch; any other kind passes context to payload as a ValueConsumer. The branches
 * install a view taken from a finished future, drain a bounded dispatcher in batches, finish
 * client connection and sign-in, flush latency records, send bridge messages as script, create or
 * refresh a stored app set ID, open a pending popup, apply fonts, and run task continuations and
 * listener callbacks. Kinds 2 and 3 share state on ClientConnection, so the connect and sign-in
 * results may arrive in either order.
 */
package app.tasks;

import text.TypefaceTarget;

import apiconnection.ClientConnection;

import manager.ClientEntry;
import manager.SignInCoordinator;

import common.AccountAccessor;
import common.AccountResponse;
import app.ipc.BinderProxy;
import checks.Checks;

import android.content.Context;
import android.content.SharedPreferences;
import android.graphics.Typeface;
import android.os.IBinder;
import android.os.IInterface;
import android.util.Base64;
import android.util.Log;
import android.view.View;
import android.view.ViewGroup;

import com.google.ads.interactivemedia.v3.impl.JavaScriptMessage$MsgChannel;
import com.google.ads.interactivemedia.v3.impl.data.InstrumentationData;
import com.google.ads.interactivemedia.v3.internal.B1_2;
import com.google.ads.interactivemedia.v3.internal.E7;
import com.google.ads.interactivemedia.v3.internal.F5;
import com.google.ads.interactivemedia.v3.internal.J3_2;
import com.google.ads.interactivemedia.v3.internal.J6;
import com.google.ads.interactivemedia.v3.internal.J_2;
import com.google.ads.interactivemedia.v3.internal.M6;
import com.google.ads.interactivemedia.v3.internal.O3_2;
import com.google.ads.interactivemedia.v3.internal.O6;
import com.google.ads.interactivemedia.v3.internal.P3;
import com.google.ads.interactivemedia.v3.internal.Q3_2;
import com.google.ads.interactivemedia.v3.internal.l7;
import com.google.ads.interactivemedia.v3.internal.n0_2;
import com.google.ads.interactivemedia.v3.internal.s1_2;
import com.google.ads.interactivemedia.v3.internal.x1_2;
import com.google.android.gms.tasks.Task;

import app.plugin.PluginHandler;

import appset.AppSetException;
import appset.AppSetHelper;
import appsetinfo.AppSetInfo;
import bridge.JsBridge;
import callback.ValueConsumer;
import client.ApiClient;
import completion.CompleteCallback;
import completion.CompletionSource;
import completion.ContinuationTask;
import completion.ExecutionFailure;
import completion.FailureCallback;
import completion.ListenerEntry;
import completion.SuccessCallback;
import completion.TaskCallback;
import completion.TaskExecutor;
import completion.TaskExecutors;
import completion.TaskImpl;
import contexts.EmptyContext;
import coroutine.Dispatcher;
import dispatch.BoundedDispatcher;
import failure.FailureAccess;
import futures.FutureValues;
import signin.SignInResult;
import status.ConnectionStatus;

import widget.MenuPopup;
import widget.MenuPresenter;
import widget.TextHelper;
import widget.ToStringBuilder;

import java.lang.ref.WeakReference;
import java.util.Set;
import java.util.UUID;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.ExecutionException;
import java.util.concurrent.Future;
import java.util.concurrent.TimeUnit;

import coroutine.ErrorHandling;

public final class TaskRunnable implements Runnable {
    /**
     * Selects the branch in run() and in toString(); it is fixed once the object is built.
     */
    public final int kind;
    /**
     * Not final because kind 1 replaces it with the next queued task before it resubmits this same
     * runnable.
     */
    public Object payload;
    /**
     * Holds the object a branch acts on; its type depends on kind as well.
     */
    public final Object context;

    /**
     * The caller must pair kind with payload and context of the types that branch casts to, or
     * run() throws ClassCastException.
     */
    public TaskRunnable(int kind, Object payload, Object context) {
        this.kind = kind;
        this.payload = payload;
        this.context = context;
    }
    /**
     * Fills the same three fields as the other constructor; only the argument order differs.
     */
    public TaskRunnable(Object context, Object payload, int kind, boolean dispatch) {
        this.kind = kind;
        this.payload = payload;
        this.context = context;
    }

    @Override
    public void run() {
        // Every numbered case returns, so only a kind outside 0 to 15 reaches the ValueConsumer
        // call after the switch.
        switch (kind) {
            case 0: {
                PluginHandler handler = (PluginHandler) context;
                Future<View> routeViewFuture = (Future<View>) payload;
                // A cause found here skips getDone, so a failed trusted future reports its stored
                // cause directly without going through an ExecutionException.
                Throwable e = null;
                if (routeViewFuture instanceof FailureAccess) {
                    BaseFuture future = (BaseFuture) routeViewFuture;
                    if (future instanceof TrustedFuture) {
                        Object value = future.value;
                        if (value instanceof FailureValue) {
                            e = ((FailureValue) value).cause;
                        }
                    }
                }
                if (e != null) {
                    handler.onFailure(e);
                    return;
                }
                Object result;
                try {
                    result = FutureValues.getDone(routeViewFuture);
                } catch (ExecutionException ex) {
                    handler.onFailure(ex.getCause());
                    return;
                } catch (Throwable ex) {
                    handler.onFailure(ex);
                    return;
                }
                View routeView = (View) result;
                ViewGroup parent = handler.parent;
                final View placeholder = handler.placeholder;
                ViewGroup.LayoutParams placeholderLayoutParams = placeholder.getLayoutParams();
                // The route view takes over the placeholder's layout params, so a placeholder
                // without them cannot be replaced and this fails at once.
                if (placeholderLayoutParams == null) {
                    throw new IllegalStateException(
                            "The media route button placeholder missing layout params.");
                }
                routeView.setId(2131361915);
                routeView.setLayoutParams(placeholderLayoutParams);
                // The index has to be read before removeView, because indexOfChild returns -1 once
                // the placeholder is gone; the new view then takes the same slot, e.g. index 2
                // stays 2.
                final int index = parent.indexOfChild(placeholder);
                parent.removeView(placeholder);
                parent.addView(routeView, index);
                routeView.setVisibility(View.VISIBLE);
                // The delegate is given the view only after it is attached to the parent and made
                // visible.
                handler.routeButtonHost.delegate.attachView(routeView, true);
                return;
            }
            case 1: {
                BoundedDispatcher boundedDispatcher = (BoundedDispatcher) context;
                Dispatcher dispatcher = boundedDispatcher.dispatcher;
                // Counts the tasks run in this batch, so that after 16 tasks the dispatcher can
                // take back the thread.
                int i = 0;
                do {
                    try {
                        ((Runnable) payload).run();
                    } catch (Throwable ex) {
                        // A throwing task is handed to the error handler so the rest of the queue
                        // still runs.
                        ErrorHandling.handleException(EmptyContext.INSTANCE, ex);
                    }
                    // An empty queue ends the batch without resubmitting; whoever queues the next
                    // task is then responsible for dispatching it.
                    Runnable next = boundedDispatcher.nextTask();
                    if (next == null) {
                        return;
                    }
                    payload = next;
                } while (++i < 16 || !dispatcher.isDispatchNeeded(boundedDispatcher));
                // Resubmitting this object with the updated payload goes on from the next queued
                // task in a fresh dispatch and avoids holding one thread for the whole queue.
                dispatcher.dispatch(boundedDispatcher, this); // 复用runnable再提交
                return;
            }
            case 2: {
                ConnectionStatus connectionResult = (ConnectionStatus) payload;
                ClientConnection connection = (ClientConnection) context;
                ApiClient client = connection.client;
                // A missing entry means the client is no longer registered under this key, so the
                // result is dropped.
                ClientEntry entry = connection.manager.clients.get(connection.apiKey);
                if (entry != null) {
                    // Code 0 is success; any other status goes straight to the entry's failure
                    // handling.
                    if (connectionResult.code == 0) {
                        connection.connected = true;
                        // A client that needs sign-in connects here only once kind 3 has stored an
                        // account accessor; if sign-in has not finished yet, kind 3 connects it
                        // later by reading the connected flag set just above.
                        if (client.requiresSignIn()) {
                            if (connection.connected) {
                                AccountAccessor accountAccessor = connection.accountAccessor;
                                if (accountAccessor != null) {
                                    client.connectService(accountAccessor, connection.scopes);
                                }
                            }
                        } else {
                            // Clients without sign-in connect with no account and their default
                            // scopes.
                            try {
                                client.connectService(null, client.defaultScopes());
                            } catch (SecurityException e) {
                                Log.e("GoogleApiManager",
                                        "Failed to get service from broker. ", e);
                                client.disconnect("Failed to get service from broker.");
                                // After a SecurityException the client is disconnected first, then
                                // the entry is told of a failure built with status code 10.
                                entry.onConnectionFailed(new ConnectionStatus(10, null, null), null);
                            }
                        }
                    } else {
                        entry.onConnectionFailed(connectionResult, null);
                    }
                }
                return;
            }
            case 3: {
                SignInCoordinator coordinator = (SignInCoordinator) context;
                SignInResult signInResponse = (SignInResult) payload;
                ConnectionStatus connectionResult = signInResponse.status;
                // A sign-in status of 0 still needs the nested account status checked, which is
                // why there are two separate checks on code.
                if (connectionResult.code == 0) {
                    AccountResponse accountResponse = signInResponse.accountResponse;
                    Checks.checkNotNull(accountResponse);
                    ConnectionStatus accountStatus = accountResponse.status;
                    if (accountStatus.code != 0) {
                        Log.wtf("SignInCoordinator",
                                "Sign-in succeeded with resolve account failure: ".concat(String.valueOf(accountStatus)),
                                new Exception());
                        // This early return disconnects the sign-in client itself, because it
                        // skips the disconnect at the end of the case.
                        coordinator.connection.onFailed(accountStatus);
                        coordinator.signInClient.disconnect();
                        return;
                    }
                    ClientConnection connection = coordinator.connection;
                    AccountAccessor accountAccessor = null;
                    IBinder binder = accountResponse.binder;
                    if (binder != null) {
                        // A local interface of the right type is used as it is; any other binder
                        // is wrapped in a BinderProxy.
                        IInterface localInterface = binder.queryLocalInterface("com.google.android.gms.common.internal.IAccountAccessor");
                        accountAccessor = localInterface instanceof AccountAccessor ? (AccountAccessor) localInterface : new BinderProxy(binder);
                    }
                    Set scopes = coordinator.scopes;
                    // Without both the accessor and the scopes the connection cannot be completed,
                    // so it fails with status code 4.
                    if (accountAccessor == null || scopes == null) {
                        Log.wtf("GoogleApiManager", "Received null response from onSignInSuccess", new Exception());
                        connection.onFailed(new ConnectionStatus(4, null, null));
                    } else {
                        // Stored before the connected check so that kind 2 can use them if the
                        // connection result arrives later.
                        connection.accountAccessor = accountAccessor;
                        connection.scopes = scopes;
                        // Connects now only if kind 2 has already seen a successful connection;
                        // otherwise kind 2 makes the call.
                        if (connection.connected) {
                            connection.client.connectService(accountAccessor, scopes);
                        }
                    }
                } else {
                    coordinator.connection.onFailed(connectionResult);
                }
                // Every path except the early return above reaches this line, so the sign-in
                // client is disconnected once per result.
                coordinator.signInClient.disconnect();
                return;
            }
            case 4: {
                com.google.ads.interactivemedia.v3.impl.c_2 session = (com.google.ads.interactivemedia.v3.impl.c_2) payload;
                String messageId = (String) context;
                J3_2 reporter = session.c;
                Q3_2 tracker = reporter.c;
                ConcurrentHashMap map = tracker.a;
                M6 pending;
                // With no entry for the message id, the fixed J6.a value is used and the map is
                // left as it is.
                if (!map.containsKey(messageId)) {
                    pending = J6.a;
                } else {
                    // The builder is filled from the stored map entry and from tracker's fields,
                    // and the entry's own builder gets tracker.e's value before it is nested.
                    n0_2 entryBuilder = ((P3) map.get(messageId)).a;
                    n0_2 builder = x1_2.s();
                    builder.b();
                    ((x1_2) builder.b).w(tracker.c);
                    builder.b();
                    ((x1_2) builder.b).u(((P3) map.get(messageId)).b);
                    builder.b();
                    ((x1_2) builder.b).t((s1_2) tracker.b.d());
                    entryBuilder.e((B1_2) tracker.e.d());
                    builder.b();
                    ((x1_2) builder.b).v((B1_2) entryBuilder.d());
                    pending = new O6(builder.d());
                }
                // Only when pending.a() returns true is the record encoded and reported, and only
                // then is the map entry removed; otherwise the entry stays for a later run.
                if (pending.a()) {
                    J_2 measurement = (x1_2) pending.b();
                    // The serialized bytes are Base64-encoded so they can travel in a string field
                    // of the instrumentation record, stamped with the current time.
                    reporter.e(InstrumentationData.createForLatencyMeasurement(System.currentTimeMillis(),
                            InstrumentationData.Component.LATENCY_MEASUREMENT_TRACKER,
                            InstrumentationData.Method.FLUSH_LATENCY_MEASUREMENT,
                            Base64.encodeToString(measurement.b(), Base64.DEFAULT)));
                    map.remove(messageId);
                }
                return;
            }
            case 5: {
                JsBridge bridge = (JsBridge) payload;
                com.google.ads.interactivemedia.v3.impl.b_2 message = (com.google.ads.interactivemedia.v3.impl.b_2) context;
                // Sending needs both the session check to pass and an encoder to be present; if
                // either fails, the message is only logged as sent after cleanup.
                if (((M6) bridge.session).a()) {
                    O3_2 encoder = (O3_2) bridge.messageEncoder;
                    if (encoder != null) {
                        l7 builder = new l7();
                        builder.a("type", message.d);
                        builder.a("sid", message.c);
                        Object data = message.b;
                        // data and replyToMessageId are added only when they are non-null, so the
                        // JSON has no null-valued keys for them.
                        if (data != null) {
                            builder.a("data", data);
                        }
                        String messageId = message.e;
                        if (messageId != null) {
                            builder.a("replyToMessageId", messageId);
                        }
                        E7 json = builder.b();
                        JavaScriptMessage$MsgChannel channel = message.a;
                        String channelName = String.valueOf(channel);
                        // The JSON is inserted unquoted, as the second argument of the script
                        // call, while the channel name goes in single quotes as the first.
                        String serialized = String.valueOf(encoder.a.d(json));
                        // The capacity is only a sizing hint; StringBuilder grows as needed when
                        // the appended text is longer.
                        String script = new StringBuilder(channelName.length() + 68 + serialized.length())
                                .append("javascript:adsense.mobileads.afmanotify.receiveMessage('")
                                .append(channelName)
                                .append("', ")
                                .append(serialized)
                                .append(");")
                                .toString();
                        bridge.sendScript(script, null, null);
                        return;
                    }
                }
                F5.z("Attempted to send bridge message after cleanup: ".concat(message.toString()));
                return;
            }
            case 6: {
                AppSetHelper helper = (AppSetHelper) payload;
                CompletionSource source = (CompletionSource) context;
                TaskImpl task = source.task;
                Context context = (Context) helper.value;
                // The stored ID and its last-used time together decide whether the ID can be
                // reused.
                String appSetId = AppSetHelper.prefs(context).getString("app_set_id", null);
                long lastUsedTimeMillis = AppSetHelper.prefs(context).getLong("app_set_id_last_used_time", -1);
                long expirationTime;
                // A stored time gives an expiry 390 days later, 33,696,000,000 ms; e.g. a last use
                // at 1,000 ms expires at 33,696,001,000 ms.
                if (lastUsedTimeMillis != -1) {
                    expirationTime = lastUsedTimeMillis + TimeUnit.MILLISECONDS.convert(390, TimeUnit.DAYS);
                } else {
                    expirationTime = -1;
                }
                // With no last-used time the expiry is -1, so the current time is always past it
                // and a new ID is made, even if an old ID is still stored.
                if (appSetId == null || System.currentTimeMillis() > expirationTime) {
                    // A fresh random UUID replaces a missing or expired ID.
                    appSetId = UUID.randomUUID().toString();
                    try {
                        SharedPreferences sharedPreferences = context.getSharedPreferences("app_set_id_storage", Context.MODE_PRIVATE);
                        SharedPreferences.Editor editor = sharedPreferences.edit();
                        // commit() writes synchronously and returns false on failure, which here
                        // becomes an AppSetException so the task fails instead of returning an ID
                        // that was not saved.
                        if (!editor.putString("app_set_id", appSetId).commit()) {
                            Log.e("AppSet", "Failed to store app set ID generated for App " + context.getPackageName());
                            throw new AppSetException("Failed to store the app set ID.");
                        }
                        // The last-used time is written only after the ID itself is stored.
                        AppSetHelper.updateLastUsedTime(context);
                        sharedPreferences = context.getSharedPreferences("app_set_id_storage", Context.MODE_PRIVATE);
                        // The creation time is written last, with its own commit and failure
                        // check.
                        long creationTimeMillis = System.currentTimeMillis();
                        editor = sharedPreferences.edit();
                        if (!editor.putLong("app_set_id_creation_time", creationTimeMillis).commit()) {
                            Log.e("AppSet", "Failed to store app set ID creation time for App " + context.getPackageName());
                            throw new AppSetException("Failed to store the app set ID creation time.");
                        }
                    } catch (AppSetException ex) {
                        // On a storage failure the task gets the exception and setResult below is
                        // never reached.
                        task.setException(ex);
                        return;
                    }
                } else {
                    // A valid stored ID is kept, and only its last-used time is refreshed, which
                    // pushes its expiry another 390 days out.
                    try {
                        AppSetHelper.updateLastUsedTime(context);
                    } catch (AppSetException ex) {
                        task.setException(ex);
                        return;
                    }
                }
                // Both branches reach this line with appSetId set.
                source.setResult(new AppSetInfo(appSetId, 1));
                return;
            }
            case 7: {
                MenuPopup popup = (MenuPopup) payload;
                MenuPresenter presenter = (MenuPresenter) context;
                View view = presenter.menuView;
                // A menu view with no window token is not attached to a window, so nothing is
                // shown.
                if (view != null && view.getWindowToken() != null) {
                    // A popup that is already showing is only recorded; a hidden one is shown only
                    // if it has an anchor.
                    if (popup.isShowing()) {
                        presenter.openPopup = popup;
                    } else if (popup.anchor != null) {
                        popup.show(0, 0, false, false);
                        presenter.openPopup = popup;
                    }
                }
                // Cleared in every path so that a later open request can be posted again.
                presenter.pendingOpen = null;
                return;
            }
            case 8: {
                // The weak reference keeps this posted job from keeping the TextHelper alive; a
                // collected helper makes the job do nothing.
                WeakReference<TextHelper> weakref = (WeakReference<TextHelper>) payload;
                Typeface typeFace = (Typeface) context;
                TextHelper target = weakref.get();
                // A font that arrives after the helper stopped waiting for it is ignored.
                if (target != null && target.asyncFontPending) {
                    target.view.setTypeface(typeFace);
                    target.typeface = typeFace;
                }
                return;
            }
            case 9: {
                TaskImpl source = (TaskImpl) payload;
                // A canceled source cancels the result without calling the continuation.
                if (source.canceled) {
                    ((ContinuationTask) context).result.setCanceled();
                    return;
                }
                Object obj;
                // The continuation gets the finished source task, and its return value becomes the
                // result.
                try {
                    obj = ((ContinuationTask) context).continuation.then(source);
                } catch (ExecutionFailure e) {
                    // An ExecutionFailure is unwrapped when its cause is an Exception; otherwise
                    // the wrapper itself is stored, because setException takes an Exception.
                    if (e.getCause() instanceof Exception) {
                        ((ContinuationTask) context).result.setException((Exception) e.getCause());
                    } else {
                        ((ContinuationTask) context).result.setException(e);
                    }
                    return;
                } catch (Exception e) {
                    ((ContinuationTask) context).result.setException(e);
                    return;
                }
                ((ContinuationTask) context).result.setResult(obj);
                return;
            }
            case 10: {
                ContinuationTask owner = (ContinuationTask) context;
                TaskImpl result = owner.result;
                Task completed = (Task) payload;
                Task task;
                try {
                    // The continuation must return a Task; its failures are unwrapped as in kind
                    // 9.
                    task = (Task) owner.continuation.then(completed);
                } catch (ExecutionFailure e) {
                    if (e.getCause() instanceof Exception) {
                        result.setException((Exception) e.getCause());
                    } else {
                        result.setException(e);
                    }
                    return;
                } catch (Exception e) {
                    result.setException(e);
                    return;
                }
                // A null task fails the owner with a NullPointerException instead of leaving the
                // result unfinished.
                if (task == null) {
                    owner.onFailure(new NullPointerException("Continuation returned null"));
                } else {
                    // The direct executor runs the owner's callbacks on the thread that completes
                    // the returned task.
                    TaskExecutor executor = TaskExecutors.DIRECT;
                    task.b(executor, owner);
                    task.a(executor, owner);
                    // The returned task must be a TaskImpl for its listener list to be used; any
                    // other Task makes this cast throw ClassCastException.
                    TaskImpl taskImpl = (TaskImpl) task;
                    taskImpl.listeners.add(new ListenerEntry(executor, (TaskCallback) owner));
                    taskImpl.flushListeners();
                }
                return;
            }
            case 11: {
                // Each callback runs while holding its listener entry's lock, so it never overlaps
                // other code that holds that lock.
                synchronized (((ListenerEntry) context).lock) {
                    CompleteCallback callback = (CompleteCallback) ((ListenerEntry) context).listener;
                    callback.onComplete((Task) payload);
                }
                return;
            }
            case 12: {
                synchronized (((ListenerEntry) context).lock) {
                    FailureCallback callback = (FailureCallback) ((ListenerEntry) context).listener;
                    // Only a task with a non-null value from d() reaches the failure callback; the
                    // check comes before the call.
                    Exception exception = ((Task) payload).d();
                    Checks.checkNotNull(exception);
                    callback.onFailure(exception);
                }
                return;
            }
            case 13: {
                synchronized (((ListenerEntry) context).lock) {
                    SuccessCallback callback = (SuccessCallback) ((ListenerEntry) context).listener;
                    // The success callback gets the value from e() of the finished task.
                    callback.onSuccess(((Task) payload).e());
                }
                return;
            }
            case 14: {
                TaskImpl task = (TaskImpl) payload;
                // Whatever call() returns, even null, becomes the task's result.
                try {
                    Object obj = ((com.google.ads.interactivemedia.v3.impl.h_2) context).call();
                    task.setResult(obj);
                } catch (Exception e) {
                    task.setException(e);
                } catch (Throwable t) {
                    // Throwables that are not Exceptions are wrapped in a RuntimeException because
                    // setException accepts an Exception; the Exception catch has to come first so
                    // those are stored without wrapping.
                    task.setException(new RuntimeException(t));
                }
                return;
            }
            case 15: {
                io.flutter.plugin.editing.a_2 holder = (io.flutter.plugin.editing.a_2) payload;
                Typeface typeFace = (Typeface) context;
                TypefaceTarget target = (TypefaceTarget) holder.a_3;
                // A holder with no target drops the typeface.
                if (target != null) {
                    target.applyTypeface(typeFace);
                }
                return;
            }
        }
        ((ValueConsumer) payload).accept(context);
    }

    @Override
    public String toString() {
        // Only kind 0 gets a custom description, built from the class's simple name and its
        // handler; every other kind uses Object's format.
        switch (this.kind) {
            case 0:
                ToStringBuilder stringBuilder = new ToStringBuilder(TaskRunnable.class.getSimpleName());
                PluginHandler handler = (PluginHandler) context;
                // The holder is linked as the builder's new tail before its value is set;
                // toString() reads it only after that.
                AppSetHelper valueHolder = new AppSetHelper(29, false);
                stringBuilder.tail.next = valueHolder;
                stringBuilder.tail = valueHolder;
                valueHolder.value = handler;
                return stringBuilder.toString();
        }
        return super.toString();
    }
}
