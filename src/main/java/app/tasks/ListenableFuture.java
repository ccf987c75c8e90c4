/*
 * A Future that also accepts a listener runnable together with the executor for it.
 */
package app.tasks;

import java.util.concurrent.Executor;
import java.util.concurrent.Future;

/** 异步任务Future */
public interface ListenableFuture extends Future {
    void addListener(Runnable runnable, Executor executor);
}
