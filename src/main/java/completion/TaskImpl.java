/*
 * Completable Task that stores exactly one outcome (a result, an exception or a cancel) and
 * releases queued ListenerEntry objects once it is done. a and b register listeners, d reads the
 * exception, and e returns the result or throws.
 */
package completion;

import com.google.android.gms.tasks.Task;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.concurrent.CancellationException;
import java.util.concurrent.Executor;

public final class TaskImpl extends Task {
    private boolean complete;
    public volatile boolean canceled;
    private Object result;
    private Exception exception;
    public final List<ListenerEntry> listeners = Collections.synchronizedList(new ArrayList<>());

    public void setResult(Object value) {
        synchronized (this) {
            // finish runs before the field is written, so a second completion throws
            // IllegalStateException and the first outcome stays.
            finish();
            result = value;
        }
        // Listeners are notified only after the monitor is released.
        flushListeners();
    }

    public void setException(Exception e) {
        synchronized (this) {
            finish();
            exception = e;
        }
        flushListeners();
    }

    public void setCanceled() {
        synchronized (this) {
            finish();
            canceled = true;
        }
        flushListeners();
    }

    private void finish() {
        if (complete) {
            throw new IllegalStateException("Task is already complete");
        }
        complete = true;
    }

    public void flushListeners() {
        List<ListenerEntry> entries;
        synchronized (this) {
            // Before completion nothing fires, and entries stay queued for the call that completes
            // the task.
            if (!complete) {
                return;
            }
        }
        synchronized (listeners) {
            // Snapshotting and clearing under the list lock makes each entry fire once, even when
            // flushes overlap.
            entries = new ArrayList<>(listeners);
            listeners.clear();
        }
        for (ListenerEntry entry : entries) {
            entry.onComplete(this);
        }
    }

    @Override
    public Task a(Executor executor, SuccessCallback listener) {
        listeners.add(new ListenerEntry(executor, listener));
        // Flushing right after adding makes a listener added to an already completed task fire
        // immediately.
        flushListeners();
        return this;
    }

    @Override
    public Task b(Executor executor, FailureCallback listener) {
        listeners.add(new ListenerEntry(executor, listener));
        flushListeners();
        return this;
    }

    @Override
    public synchronized Exception d() {
        return exception;
    }

    @Override
    public synchronized Object e() {
        // Checks run in this order: a pending task throws IllegalStateException, then a cancel
        // throws, then a stored exception is wrapped in ExecutionFailure; a null result is
        // returned as is.
        if (!complete) {
            throw new IllegalStateException("Task is not yet complete");
        }
        if (canceled) {
            throw new CancellationException("Task is already canceled.");
        }
        if (exception != null) {
            throw new ExecutionFailure(exception);
        }
        return result;
    }
}
