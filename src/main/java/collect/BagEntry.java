/*
 * Immutable element and count pair, as returned in HashFrozenBag's entrySet.
 */
package collect;

public final class BagEntry {
    public final Object element;
    public final int count;

    public BagEntry(Object element, int count) {
        this.element = element;
        this.count = count;
    }

    public Object getElement() {
        return element;
    }
}
