/*
 * Precondition helpers that throw on an index out of range or on a null value.
 */
package checks;

public final class Checks {
    public static void checkIndex(int index, int size) {
        // The valid range is 0 to size-1, so with a size of 0 every index throws.
        if (index < 0 || index >= size) {
            throw new IndexOutOfBoundsException("index " + index + ", size " + size);
        }
    }

    public static <T> T checkNotNull(T value) {
        if (value == null) {
            throw new NullPointerException();
        }
        return value;
    }
}
