/*
 * Immutable holder of two untyped values.
 */
package data;

public final class Pair {
    public final Object first, second;

    public Pair(Object first, Object second) {
        this.first = first;
        this.second = second;
    }
}
