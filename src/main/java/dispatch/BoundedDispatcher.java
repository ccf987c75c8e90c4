/*
 * Caps the concurrent workers over a Dispatcher at parallelism: tasks are queued, and a new worker
 * starts only while fewer than parallelism are running.
 */
package dispatch;

import app.tasks.TaskRunnable;
import coroutine.Dispatcher;

import java.util.ArrayDeque;

public final class BoundedDispatcher {
    public final Dispatcher dispatcher;
    private final int parallelism;
    private final ArrayDeque<Runnable> queue = new ArrayDeque<>();
    private int workers;

    public BoundedDispatcher(Dispatcher dispatcher, int parallelism) {
        this.dispatcher = dispatcher;
        this.parallelism = parallelism;
    }

    public void dispatch(Runnable task) {
        synchronized (this) {
            queue.add(task);
            // E.g. with parallelism 1, a second dispatch made while one worker is running just
            // leaves its task in the queue.
            if (workers >= parallelism) {
                return;
            }
            workers++;
        }
        // Another worker may have taken the task meanwhile; nextTask then frees this slot.
        Runnable next = nextTask();
        if (next != null) {
            dispatcher.dispatch(this, new TaskRunnable(1, next, this));
        }
    }

    public synchronized Runnable nextTask() {
        Runnable next = queue.poll();
        // An empty queue ends a worker, so the count drops and a later dispatch can start a new
        // one.
        if (next == null) {
            workers--;
        }
        return next;
    }
}
