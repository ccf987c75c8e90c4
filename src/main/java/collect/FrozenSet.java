/*
 * Read-only set view over a list, taking its size and iteration from that list.
 */
package collect;

import java.util.AbstractSet;
import java.util.Collections;
import java.util.Iterator;
import java.util.List;

public final class FrozenSet extends AbstractSet {
    private final List items;

    // The items must already be distinct.
    public FrozenSet(List items) {
        this.items = items;
    }

    @Override
    public Iterator iterator() {
        // Wrapping the list in unmodifiableList makes the iterator's remove throw
        // UnsupportedOperationException.
        return Collections.unmodifiableList(items).iterator();
    }

    @Override
    public int size() {
        return items.size();
    }
}
