/*
 * Immutable entry holding a single string label.
 */
package model;

public final class Entry {
    public final String label;

    public Entry(String label) {
        this.label = label;
    }
}
