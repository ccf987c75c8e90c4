/*
 * Immutable choice of a fallback type and its duration in milliseconds.
 */
package selection;

public final class FallbackSelection {
    public final int type;
    public final long durationMs;

    public FallbackSelection(int type, long durationMs) {
        this.type = type;
        this.durationMs = durationMs;
    }
}
