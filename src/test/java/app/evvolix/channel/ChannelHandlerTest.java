/*
 * Robolectric tests for ChannelHandler: a message carrying a Long identifier makes the API
 * implementation store a new instance in the shared ViewManager and reply, and onReply turns reply
 * lists into FlutterError objects for the provider's error callback.
 */
package app.evvolix.channel;

import static org.junit.Assert.*;

import android.widget.FrameLayout;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.List;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import params.ParamsMode;

@RunWith(RobolectricTestRunner.class)
public class ChannelHandlerTest {
    final List<Object> got = new ArrayList<>();
    final ViewManager manager = new ViewManager();
    /**
     * Provider errors go into got alongside the replies, so each test reads a single ordered
     * sequence.
     */
    final ChannelProvider provider = new ChannelProvider(RuntimeEnvironment.getApplication(), manager, got::add);

    @Test
    public void paramsKindAttachesParamsAndRepliesErrorOnReuse() {
        ChannelHandler h = new ChannelHandler(1, new ParamsFlutterApiImpl(provider));
        // Kind 1 stores a Params in FILL_PARENT mode under 5 and replies with a list holding null;
        // reusing 5 replies with the wrapped IllegalArgumentException instead.
        h.handleMessage(Collections.singletonList(5L), got::add);
        assertEquals(Collections.singletonList(null), got.get(0));
        assertEquals(ParamsMode.FILL_PARENT, ((Params) manager.getInstances().get(5L)).getMode());
        h.handleMessage(Collections.singletonList(5L), got::add);
        List<?> err = (List<?>) got.get(1);
        assertEquals(3, err.size());
        assertEquals("IllegalArgumentException", err.get(0));
        assertEquals("java.lang.IllegalArgumentException: Identifier already in use: 5", err.get(1));
        assertTrue(((String) err.get(2)).startsWith("Cause: null, Stacktrace: java.lang.IllegalArgumentException"));
    }

    @Test
    public void otherKindAttachesFrameLayout() {
        // Kind 3 stores a FrameLayout under 6 and replies with a list holding null.
        new ChannelHandler(3, new MessageFlutterApiImpl(provider)).handleMessage(Collections.singletonList(6L), got::add);
        assertEquals(Collections.singletonList(null), got.get(0));
        assertTrue(manager.getInstances().get(6L) instanceof FrameLayout);
    }

    @Test
    public void onReplyHandsErrorsToBinding() {
        ChannelHandler h = new ChannelHandler(0, provider);
        // A reply that is not a list becomes a channel-error naming the pigeon channel; a
        // three-item list maps to code, message and details; a list holding only null counts as
        // success and adds nothing.
        h.onReply("oops");
        FlutterError e = (FlutterError) got.get(0);
        assertEquals("channel-error", e.getCode());
        assertTrue(e.getMessage().contains("dev.flutter.pigeon.interactive_media_ads.ContentProgressProvider.pigeon_newInstance"));
        h.onReply(Arrays.asList("code", "message", "details"));
        e = (FlutterError) got.get(1);
        assertEquals(Arrays.asList("code", "message", "details"), Arrays.asList(e.getCode(), e.getMessage(), e.getDetails()));
        h.onReply(Collections.singletonList(null));
        assertEquals(2, got.size());
    }
}
