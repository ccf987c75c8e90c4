/*
 * Read-only bag over a CountMap: size sums the counts, iteration repeats each element by its
 * count, and the element and entry sets are built from the map's used prefix.
 */
package collect;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Iterator;
import java.util.NoSuchElementException;
import java.util.Set;

public final class HashFrozenBag extends FrozenBag {
    /**
     * Shared empty bag; its fresh CountMap has a size of 0.
     */
    public static final HashFrozenBag EMPTY = new HashFrozenBag(new CountMap());
    public final CountMap contents;

    public HashFrozenBag(CountMap contents) {
        this.contents = contents;
    }

    @Override
    public int size() {
        int total = 0;
        for (int i = 0; i < contents.size; i++) {
            total += contents.counts[i];
        }
        return total;
    }

    @Override
    public Iterator iterator() {
        return new Iterator() {
            int index, used;

            @Override
            public boolean hasNext() {
                // used counts the copies already returned for the current slot; e.g. counts [2,1]
                // for [a,b] yield a, a, b, and a slot with a count of 0 is skipped.
                while (index < contents.size && used >= contents.counts[index]) {
                    index++;
                    used = 0;
                }
                return index < contents.size;
            }

            @Override
            public Object next() {
                if (!hasNext()) {
                    throw new NoSuchElementException();
                }
                used++;
                return contents.elements[index];
            }
        };
    }

    @Override
    public Set elementSet() {
        // The set is a view backed by the elements array current at the call, not a copy.
        return new FrozenSet(Arrays.asList(contents.elements).subList(0, contents.size));
    }

    @Override
    public Set entrySet() {
        // Entries are snapshotted into new BagEntry objects at the time of the call.
        ArrayList<BagEntry> entries = new ArrayList<>();
        for (int i = 0; i < contents.size; i++) {
            entries.add(new BagEntry(contents.elements[i], contents.counts[i]));
        }
        return new FrozenSet(entries);
    }
}
