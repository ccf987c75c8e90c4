/*
 * Robolectric run that makes one call to each of several components and prints the answers:
 * dispatcher replies, a channel message that stores a view, a playback sequence, a playlist
 * load-error fallback, a continuation fed a value and then an exception, and an App Set id lookup.
 */
package app;

import android.content.Context;
import android.net.Uri;
import android.os.SystemClock;
import app.core.TaskDispatcher;
import app.evvolix.channel.ChannelHandler;
import app.evvolix.channel.ChannelProvider;
import app.evvolix.channel.MessageFlutterApiImpl;
import app.evvolix.channel.ViewManager;
import app.loader.PlaylistBundle;
import app.loader.PlaylistEntry;
import app.loader.PlaylistIndex;
import app.loader.PlaylistTracker;
import app.playback.PlaybackController;
import app.playback.PlaybackOptions;
import app.tasks.TaskRunnable;
import appset.AppSetHelper;
import appsetinfo.AppSetInfo;
import channel.Reply;
import completion.CompleteCallback;
import completion.CompletionSource;
import completion.ContinuationTask;
import completion.ListenerEntry;
import completion.TaskImpl;
import errors.LoadErrorInfo;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import static completion.TaskExecutors.DIRECT;

/** Plays the hosts: calls each part once, as its host would, and prints what came back. */
@RunWith(RobolectricTestRunner.class)
public class Example {
    static void print(Object line) {
        System.out.println(line);
    }

    @Test
    public void run() {
        Context context = RuntimeEnvironment.getApplication();
        Reply reply = answer -> print("  reply: " + answer);

        print("Varioqub channel: setDefaults {k=v}, putClientFeature f=1, getAllKeys");
        // The kind given at construction picks the operation; per TaskDispatcherTest, kinds 28 and
        // 25 reply with a list holding null, and kind 27 replies with a list that wraps the key
        // list.
        new TaskDispatcher(28).handleMethodCall(new ArrayList<>(List.of(Map.of("k", "v"))), reply);
        new TaskDispatcher(25).handleMethodCall(new ArrayList<>(List.of("f", "1")), reply);
        new TaskDispatcher(27).handleMethodCall(new ArrayList<>(), reply);

        print("ChannelHandler.handleMessage: a FrameLayout under identifier 7");
        ViewManager manager = new ViewManager();
        // The third argument receives binding errors, which are printed rather than failing the
        // run.
        ChannelProvider provider = new ChannelProvider(context, manager, error -> print("  binding: " + error));
        // The identifier travels as a Long in the message list, as in ChannelHandlerTest; the
        // manager listing printed next shows what was stored under 7.
        new ChannelHandler(0, new MessageFlutterApiImpl(provider)).handleMessage(List.of(7L), reply);
        print("  manager holds: " + manager.getInstances());

        print("PlaybackController: play, ready, first frame, then error 2001");
        Q.Player player = new Q.Player();
        // Per PlaybackListenerTest, the options are the retry count, the base and maximum retry
        // delay in ms, whether retries run, and how long state 3 may last before a timeout event.
        PlaybackController controller = new PlaybackController(player, new PlaybackOptions(3, 500, 5000, true, 2000L), event -> print("  event: " + event));
        controller.play();
        player.playbackState = 3;
        // p(3) arms the 2000 ms timeout; A() then cancels it and, as in
        // PlaybackListenerTest.deferredPlay, sets playWhenReady, so the next print shows true.
        controller.getListener().p(3);
        controller.getListener().A();
        print("  playWhenReady: " + player.playWhenReady);
        // The event lambda receives a map of position, duration, buffering and playing flags plus
        // an error name for code 2001.
        controller.getListener().u(new Q.L_2(2001));

        print("LoadErrorHandler.shouldFallback: a 404 for the first of two playlists");
        Uri first = Uri.parse("content://playlists/a"), second = Uri.parse("content://playlists/b");
        PlaylistTracker tracker = new PlaylistTracker(new PlaylistIndex(List.of(new PlaylistEntry(first), new PlaylistEntry(second))));
        tracker.bundles.put(first, new PlaylistBundle());
        tracker.bundles.put(second, new PlaylistBundle());
        // Per LoadErrorHandlerTest, a 404 with no active playlist and a second playlist available
        // returns true and excludes the first for 60000 ms, so the printed span comes out near
        // 60000.
        print("  fallback: " + tracker.listeners.get(0).shouldFallback(first, new LoadErrorInfo(404, 1), false)
                + ", excluded for " + (tracker.bundles.get(first).excludeUntilMs - SystemClock.elapsedRealtime()) + " ms");

        print("Continuation (TaskRunnable kind 9) doubling a result, with listeners of kinds 11-13");
        for (Object input : new Object[] {21, new IllegalStateException("no data")}) {
            TaskImpl source = new TaskImpl(), result = new TaskImpl();
            // The continuation is cast to CompleteCallback so that completing the source starts
            // it; DIRECT runs listeners inline, so all output appears during setResult or
            // setException.
            source.listeners.add(new ListenerEntry(DIRECT, (CompleteCallback) new ContinuationTask(DIRECT, task -> (Integer) task.e() * 2, result, 9)));
            result.listeners.add(new ListenerEntry(DIRECT, (CompleteCallback) task -> print("  complete")));
            // a registers a success listener and b a failure listener, as
            // TaskRunnableTest.listenerKinds shows; the input 21 should print success 42.
            result.a(DIRECT, value -> print("  success: " + value));
            result.b(DIRECT, error -> print("  failure: " + error));
            if (input instanceof Exception) {
                source.setException((Exception) input);
            } else {
                source.setResult(input);
            }
        }

        print("App Set id (TaskRunnable kind 6)");
        AppSetHelper helper = new AppSetHelper(0, false);
        helper.value = context;
        CompletionSource ids = new CompletionSource();
        // Kind 6 completes ids inline from the context held in helper.value, so e() can read the
        // AppSetInfo right after run().
        new TaskRunnable(6, helper, ids).run();
        AppSetInfo info = (AppSetInfo) ids.task.e();
        print("  id: " + info.id + ", scope: " + info.scope);
    }
}
