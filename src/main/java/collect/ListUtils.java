/*
 * List helpers that return an immutable single-item list or an unmodifiable snapshot of a
 * collection.
 */
package collect;

import java.util.ArrayList;
import java.util.Collection;
import java.util.Collections;
import java.util.List;

public final class ListUtils {
    public static List singleton(Object obj) {
        return Collections.singletonList(obj);
    }

    public static List copyOf(Collection c) {
        return Collections.unmodifiableList(new ArrayList<>(c));
    }
}
