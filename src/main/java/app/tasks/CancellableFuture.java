/*
 * Reports cancellation by checking whether the future's stored value is a CancellationValue.
 */
package app.tasks;

public final class CancellableFuture extends BaseFuture implements TrustedFuture {
    @Override
    public final boolean isCancelled() {
        return this.value instanceof CancellationValue;
    }
}
