/*
 * Marker stored as a future's value to mean that it was cancelled.
 */
package app.tasks;

public final class CancellationValue {
}
