/*
 * Immutable holder for a single untyped value.
 */
package format;

public final class Item {
    public final Object value;

    public Item(Object value) {
        this.value = value;
    }
}
