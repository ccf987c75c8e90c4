/*
 * Bridges a finished Task to a result TaskImpl: completion work is handed to the executor, and
 * success, failure or cancel is mirrored onto result.
 */
package completion;

import app.tasks.TaskRunnable;

import com.google.android.gms.tasks.Task;

import java.util.concurrent.Executor;

public final class ContinuationTask implements CompleteCallback, FailureCallback, SuccessCallback, TaskCallback {
    private final Executor executor;
    public final Continuation continuation;
    public final TaskImpl result;
    // 9: the continuation gives a value; 10: it gives a task to follow.
    private final int kind;

    public ContinuationTask(Executor executor, Continuation continuation, TaskImpl result, int kind) {
        this.executor = executor;
        this.continuation = continuation;
        this.result = result;
        this.kind = kind;
    }

    @Override
    public void onComplete(Task task) {
        // The work runs on the given executor, not on the thread that completed the task.
        executor.execute(new TaskRunnable(kind, task, this));
    }

    @Override
    public void onSuccess(Object value) {
        // result rejects a second completion with IllegalStateException, so each outcome may reach
        // it only once.
        result.setResult(value);
    }

    @Override
    public void onFailure(Exception e) {
        result.setException(e);
    }

    @Override
    public void onCanceled() {
        result.setCanceled();
    }
}
