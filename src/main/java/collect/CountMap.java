/*
 * Insertion-ordered counts kept in parallel arrays, with size marking the used prefix and lookup
 * done by a linear equals search.
 */
package collect;

import java.util.Arrays;
import java.util.Objects;

public final class CountMap {
    public Object[] elements = new Object[0];
    public int[] counts = new int[0];
    public int size;

    /**
     * Replaces both arrays, dropping every existing entry.
     */
    public void init(int capacity) {
        elements = new Object[capacity];
        counts = new int[capacity];
        size = 0;
    }

    public void ensureCapacity(int capacity) {
        if (capacity > elements.length) {
            elements = Arrays.copyOf(elements, capacity);
            counts = Arrays.copyOf(counts, capacity);
        }
    }

    /**
     * A known element only gets n added to its count; a new one goes at the end, and capacity
     * grows from 0 to 1, 2, 4 and so on.
     */
    public void add(Object element, int n) {
        for (int i = 0; i < size; i++) {
            if (Objects.equals(elements[i], element)) {
                counts[i] += n;
                return;
            }
        }
        if (size == elements.length) {
            ensureCapacity(Math.max(size + 1, elements.length * 2));
        }
        elements[size] = element;
        counts[size++] = n;
    }

    public CountMap copy() {
        CountMap c = new CountMap();
        // Both arrays are duplicated, but the element objects are shared between the two maps.
        c.elements = Arrays.copyOf(elements, elements.length);
        c.counts = Arrays.copyOf(counts, counts.length);
        c.size = size;
        return c;
    }
}
