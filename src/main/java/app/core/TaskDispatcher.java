/*
 * One class that implements many single-method interfaces, with the integer kind chosen at
 * construction selecting which branch each switching method runs. Either constructor sets kind
 * once, and every switch sends kinds it does not list to that method's default branch. So an
 * instance is only meaningful for the interface and kind its creator pairs it with. Kind 14 builds
 * a kind-16 instance to map entries to their labels. The method-call kinds answer through a Reply
 * with a result list.
 */
package app.core;

import util.Mapper;

import android.app.Activity;
import android.app.ActivityManager;
import android.app.UiModeManager;
import android.database.sqlite.SQLiteDatabase;
import android.telephony.SubscriptionManager;
import android.view.View;

import com.google.ads.interactivemedia.v3.internal.q4;
import com.yandex.varioqub.config.Varioqub;

import channel.Reply;

import io.appmetrica.analytics.coreapi.internal.backport.FunctionWithThrowable;
import io.appmetrica.analytics.impl.G0_2;
import io.appmetrica.analytics.impl.Id;
import io.appmetrica.analytics.impl.N7;
import io.appmetrica.analytics.impl.Rd;
import io.appmetrica.analytics.impl.al;
import io.appmetrica.analytics.impl.f2_2;
import io.appmetrica.analytics.impl.gn;
import io.appmetrica.analytics.impl.i6;
import io.appmetrica.analytics.impl.jn;
import io.appmetrica.analytics.impl.ol;
import io.appmetrica.analytics.impl.sk;
import io.appmetrica.analytics.impl.u2_2;
import io.appmetrica.analytics.impl.wo;
import io.appmetrica.analytics.impl.xo;
import io.appmetrica.analytics.impl.zo;

import java.lang.reflect.Constructor;
import java.lang.reflect.InvocationTargetException;
import java.util.ArrayList;
import java.util.Collection;
import java.util.Iterator;
import java.util.Map;
import java.util.Objects;
import java.util.Set;
import java.util.concurrent.ExecutorService;

import shared.MessageHandler;

import collect.Bag;
import collect.BagBuilder;
import collect.BagEntry;
import collect.CountMap;
import collect.FrozenBag;
import collect.HashFrozenBag;
import collect.ListUtils;
import collect.Transforms;

import media.Handle;
import media.Source;

import org.json.JSONObject;

import format.Item;

import extractor.ExtractorFactory;
import extractor.MediaExtractor;

public final class TaskDispatcher implements FocusChecker, Rd, FunctionWithThrowable, i6, jn, zo, MessageHandler, Mapper, ExtractorFactory, callback.ValueConsumer {
    /**
     * Final, so an instance's branch choice never changes; hasFocus, createExtractors and the
     * SQLiteDatabase and Throwable overloads of a ignore it.
     */
    public final int kind;

    @Override
    public boolean hasFocus(View view) {
        return view.hasFocus();
    }

    public TaskDispatcher(int kind) {
        this.kind = kind;
    }

    @Override
    public final al a(G0_2 g0) {
        // Only kind 2 takes the first call; every other kind, including kinds meant for other
        // interfaces, reaches the second.
        switch (this.kind) {
            case 2:
                return Id.a(g0);
            default:
                return Id.b(g0);
        }
    }

    @Override
    public final void accept(Object obj) {
        // Kind 15 expects a Handle and releases its releasable, while any other kind casts the
        // argument to an ExecutorService and shuts it down, so a mismatched argument throws
        // ClassCastException.
        switch (this.kind) {
            case 15:
                ((Handle) obj).releasable.release();
                return;
            default:
                ((ExecutorService) obj).shutdown();
                return;
        }
    }

    @Override
    public final Object apply(Object obj) {
        // Each case casts obj to the type its kind expects, so passing another type fails with
        // ClassCastException instead of falling through.
        switch (this.kind) {
            case 4:
                return N7.a((UiModeManager) obj);
            case 6:
                return gn.b((Activity) obj);
            case 7:
                return ol.b((SubscriptionManager) obj);
            case 9:
                return u2_2.b((ActivityManager) obj);
            case 12:
                return ListUtils.singleton(((Item) obj).value);
            case 13:
                MediaExtractor extractorInstance = (MediaExtractor) obj;
                return extractorInstance.getClass().getSimpleName();
            case 14:
                // Maps every entry of the source's info through a kind-16 instance, which picks
                // out each entry's label, and then copies the labels into a list.
                return ListUtils.copyOf(Transforms.transform(((Source) obj).getInfo().entries, new TaskDispatcher(16)));
            case 16:
                return ((model.Entry) obj).label;
            case 17:
                return ((data.Pair) obj).first;
            case 18:
                return ((data.Pair) obj).second;
            case 19:
                String str = (String) obj;
                shared.CharPredicate safeChars = matchers.CharClasses.safeChars;
                // ends as 1 when every character is safe, 0 otherwise
                int position = str.length();
                // Scans backwards from the last character and reuses position as the result flag
                // once the scan stops. For an empty string it starts at 0, drops to -1 and becomes
                // 1, so only the isEmpty test below forces quoting.
                while (true) {
                    position--;
                    if (position < 0) {
                        position = 1;
                        break;
                    }
                    if (!safeChars.matches(str.charAt(position))) {
                        position = 0;
                        break;
                    }
                }
                // Quoting happens when any character fails the predicate or the string is empty,
                // so an empty input returns a pair of double quotes.
                if (position == 0 || str.isEmpty()) {
                    StringBuilder sb = new StringBuilder(str.length() + 16);
                    sb.append('\"');
                    for (int i = 0; i < str.length(); i++) {
                        char ch = str.charAt(i);
                        // Only carriage return, backslash and double quote get a preceding
                        // backslash, and all other characters, newline included, are copied
                        // unchanged. Once quoting is chosen, say "hi" therefore becomes "say
                        // \"hi\"" wrapped in outer quotes.
                        if (ch == '\r' || ch == '\\' || ch == '\"') {
                            sb.append('\\');
                        }
                        sb.append(ch);
                    }
                    sb.append('\"');
                    str = sb.toString();
                }
                return str;
            default:
                // Turns any collection into a FrozenBag; one that already is a FrozenBag is
                // returned as the same object, without a copy.
                Collection collection = (Collection) obj;
                if (collection instanceof FrozenBag) {
                    return collection;
                }
                // Plain collections start at 11 slots, while a Bag sizes the map to its number of
                // distinct elements.
                int capacity = 11;
                if (collection instanceof Bag) {
                    capacity = ((Bag) collection).elementSet().size();
                }
                BagBuilder builder = new BagBuilder();
                CountMap counts = new CountMap();
                counts.init(capacity);
                builder.counts = counts;
                if (collection instanceof Bag) {
                    Bag bag = (Bag) collection;
                    // A HashFrozenBag's count map is read directly through its arrays; any other
                    // bag is walked through its entry set.
                    CountMap source = bag instanceof HashFrozenBag ? ((HashFrozenBag) bag).contents : null;
                    if (source != null) {
                        counts.ensureCapacity(Math.max(counts.size, source.size));
                        // Starts at -1 when the source is empty so the loop body never runs, and
                        // otherwise steps 0, 1, … until index+1 reaches size, then sets -1 to
                        // stop. For size 3 that gives 0, 1, 2.
                        for (int index = source.size == 0 ? -1 : 0; index >= 0; index = index + 1 < source.size ? index + 1 : -1) {
                            checks.Checks.checkIndex(index, source.size);
                            Object count = source.counts[index];
                            checks.Checks.checkIndex(index, source.size);
                            builder.addCopies(source.elements[index], count);
                        }
                    } else {
                        Set entries = bag.entrySet();
                        counts.ensureCapacity(Math.max(counts.size, entries.size()));
                        for (BagEntry entry : (Iterable<BagEntry>) entries) {
                            builder.addCopies(entry.getElement(), entry.count);
                        }
                    }
                } else {
                    // Non-bag collections add each element one at a time, so a repeated element
                    // goes through add once per occurrence.
                    Iterator it = collection.iterator();
                    while (it.hasNext()) {
                        builder.add(it.next());
                    }
                }
                CountMap collected = builder.counts;
                Objects.requireNonNull(collected);
                // An empty result returns the shared EMPTY instance instead of a new bag.
                if (collected.size == 0) {
                    return HashFrozenBag.EMPTY;
                }
                // Marks the builder as built before its count map is handed to the new bag.
                builder.built = true;
                return new HashFrozenBag(builder.counts);
        }
    }

    @Override
    public final MediaExtractor[] createExtractors() {
        // Ignores kind and builds a fresh one-element array with a new ContainerExtractor on every
        // call.
        return new MediaExtractor[]{new container.ContainerExtractor()};
    }

    @Override
    public final void handleMethodCall(Object obj, Reply reply) {
        // Each kind replies with a list whose slot 0 holds the result, null for operations without
        // one, or, if any Throwable is caught, the list built by wrapError.
        switch (this.kind) {
            case 25:
                ArrayList<Object> putResult = new ArrayList<>();
                // The arguments are read and cast outside the try, so a malformed argument list
                // throws here instead of being reported through the reply.
                ArrayList<Object> args = (ArrayList) obj;
                String key = (String) args.get(0);
                String value = (String) args.get(1);
                try {
                    Varioqub.putClientFeature(key, value);
                    putResult.add(0, null);
                } catch (Throwable error) {
                    putResult = support.Utils.wrapError(error);
                }
                reply.send(putResult);
                break;
            case 26:
                ArrayList<Object> clearResult = new ArrayList<>();
                try {
                    Varioqub.clearClientFeatures();
                    clearResult.add(0, null);
                } catch (Throwable error) {
                    clearResult = support.Utils.wrapError(error);
                }
                reply.send(clearResult);
                break;
            case 27:
                ArrayList<Object> keysResult = new ArrayList<>();
                try {
                    // The keys are copied into a new ArrayList before being placed in the reply.
                    keysResult.add(0, new ArrayList<>(Varioqub.getAllKeys()));
                } catch (Throwable error) {
                    keysResult = support.Utils.wrapError(error);
                }
                reply.send(keysResult);
                break;
            case 28:
                ArrayList<Object> defaultsResult = new ArrayList<>();
                // As with kind 25, this cast is outside the try and is not reported as an error
                // reply.
                Map<String, String> map = (Map) ((ArrayList) obj).get(0);
                try {
                    Varioqub.setDefaults(map);
                    defaultsResult.add(0, null);
                } catch (Throwable error) {
                    defaultsResult = support.Utils.wrapError(error);
                }
                reply.send(defaultsResult);
                break;
            default:
                // Nothing is sent here; the empty result list and the reply are handed to the
                // callback given to fetchConfig, so the answer arrives asynchronously.
                ArrayList<Object> fetchResult = new ArrayList<>();
                io.flutter.plugin.platform.r_2 resultHandler = new io.flutter.plugin.platform.r_2(fetchResult, reply);
                Varioqub.fetchConfig(new q4(21, resultHandler));
                break;
        }
    }

    /**
     * Looks the decoder classes up by name at run time, and reflection failures propagate to the
     * caller as the declared exceptions.
     */
    public Constructor getExtractorConstructor() throws ClassNotFoundException, IllegalAccessException, NoSuchMethodException, InvocationTargetException {
        switch (this.kind) {
            case 22:
                // The FLAC extractor is offered only when FlacLibrary.isAvailable returns TRUE;
                // otherwise the caller gets null. Its constructor takes one int, while the MIDI
                // one takes none.
                if (Boolean.TRUE.equals(Class.forName("androidx.media3.decoder.flac.FlacLibrary").getMethod("isAvailable", null).invoke(null, null))) {
                    return Class.forName("androidx.media3.decoder.flac.FlacExtractor").asSubclass(MediaExtractor.class).getConstructor(Integer.TYPE);
                }
                return null;
            default:
                return Class.forName("androidx.media3.decoder.midi.MidiExtractor").asSubclass(MediaExtractor.class).getConstructor(new Class[0]);
        }
    }

    /**
     * The owner argument is not stored; only kind is kept.
     */
    public TaskDispatcher(host.Host owner, int kind) {
        this.kind = kind;
    }

    @Override
    public JSONObject a(JSONObject first, JSONObject second) {
        // Kind 10 goes to wo, and every other kind goes to xo.
        switch (this.kind) {
            case 10:
                return wo.a(first, second);
            default:
                return xo.a(first, second);
        }
    }

    @Override
    public final boolean a(SQLiteDatabase database) {
        return sk.a(database);
    }

    @Override
    public final boolean a(Throwable error) {
        return f2_2.a(error);
    }
}
