/*
 * Pairs a listener with its executor and with a kind chosen by the overloaded constructors, and
 * dispatches the listener when a TaskImpl completes.
 */
package completion;

import app.tasks.TaskRunnable;

import java.util.concurrent.Executor;

public final class ListenerEntry {
    /**
     * Canceled callbacks run while holding this lock, one at a time for each entry.
     */
    public final Object lock = new Object();
    public final Object listener;
    private final Executor executor;
    // TaskRunnable kind for the listener: 11 complete, 12 failure, 13 success; 0 canceled.
    private final int kind;

    public ListenerEntry(Executor executor, CompleteCallback listener) {
        this(executor, listener, 11);
    }

    public ListenerEntry(Executor executor, FailureCallback listener) {
        this(executor, listener, 12);
    }

    public ListenerEntry(Executor executor, SuccessCallback listener) {
        this(executor, listener, 13);
    }

    public ListenerEntry(Executor executor, TaskCallback listener) {
        this(executor, listener, 0);
    }

    private ListenerEntry(Executor executor, Object listener, int kind) {
        this.executor = executor;
        this.listener = listener;
        this.kind = kind;
    }

    public void onComplete(TaskImpl task) {
        // failed means an exception is present without a cancel. Kind 11 always fires, 12 only on
        // failure, 13 only on success and 0 only on cancel, so for a canceled task kinds 11 and 0
        // fire while 12 and 13 do not.
        boolean failed = !task.canceled && task.d() != null;
        if (kind == 11 || (kind == 12 && failed) || (kind == 13 && !task.canceled && !failed)) {
            executor.execute(new TaskRunnable(kind, task, this));
        } else if (kind == 0 && task.canceled) {
            executor.execute(() -> {
                synchronized (lock) {
                    ((TaskCallback) listener).onCanceled();
                }
            });
        }
    }
}
