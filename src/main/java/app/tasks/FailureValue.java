/*
 * Wraps the Throwable a future failed with, so it can be stored as the value.
 */
package app.tasks;

public final class FailureValue {
    public final Throwable cause;

    public FailureValue(Throwable cause) {
        this.cause = cause;
    }
}
