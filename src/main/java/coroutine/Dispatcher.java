/*
 * Sends every block to the wrapped executor and ignores the context argument; isDispatchNeeded
 * answers true for any context.
 */
package coroutine;

import java.util.concurrent.Executor;

public final class Dispatcher {
    public final Executor executor;

    public Dispatcher(Executor executor) {
        this.executor = executor;
    }

    public boolean isDispatchNeeded(Object context) {
        return true;
    }

    public void dispatch(Object context, Runnable block) {
        executor.execute(block);
    }
}
