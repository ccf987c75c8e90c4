/*
 * Unchecked wrapper for the exception that a task failed with.
 */
package completion;

public final class ExecutionFailure extends RuntimeException {
    public ExecutionFailure(Throwable cause) {
        super(cause);
    }
}
