/*
 * Single-assignment future: set, setException and cancel race to store one value, using a NULL
 * sentinel, a FailureValue or a CancellationValue for outcomes that are not plain results. get
 * blocks on the monitor until a value is stored, and listeners queued before completion run once
 * afterward through their executors.
 */
package app.tasks;

import failure.FailureAccess;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.CancellationException;
import java.util.concurrent.ExecutionException;
import java.util.concurrent.Executor;
import java.util.concurrent.TimeUnit;
import java.util.concurrent.TimeoutException;

public abstract class BaseFuture extends FailureAccess implements ListenableFuture {
    // Stands for a null result, since a null value means pending.
    private static final Object NULL = new Object();
    public volatile Object value;
    private final List<Runnable> listeners = new ArrayList<>();

    public boolean set(Object result) {
        return complete(result == null ? NULL : result);
    }

    public boolean setException(Throwable cause) {
        return complete(new FailureValue(cause));
    }

    @Override
    public boolean cancel(boolean mayInterruptIfRunning) {
        return complete(new CancellationValue());
    }

    /**
     * The first completion wins under the monitor; later calls return false and leave the stored
     * value unchanged.
     */
    private boolean complete(Object v) {
        List<Runnable> pending;
        synchronized (this) {
            if (value != null) {
                return false;
            }
            value = v;
            notifyAll();
            // Listeners are copied and cleared under the lock but run after it is released, so a
            // listener that calls back into this future does not run while the monitor is held.
            pending = new ArrayList<>(listeners);
            listeners.clear();
        }
        for (Runnable r : pending) {
            r.run();
        }
        return true;
    }

    @Override
    public boolean isDone() {
        return value != null;
    }

    @Override
    public Object get() throws InterruptedException, ExecutionException {
        synchronized (this) {
            while (value == null) {
                wait();
            }
        }
        return result();
    }

    @Override
    public Object get(long timeout, TimeUnit unit) throws InterruptedException, ExecutionException, TimeoutException {
        // The deadline is fixed once, so spurious wakeups only shrink the remaining wait; a zero
        // timeout on a pending future throws at once.
        long end = System.nanoTime() + unit.toNanos(timeout);
        synchronized (this) {
            while (value == null) {
                long left = end - System.nanoTime();
                if (left <= 0) {
                    throw new TimeoutException();
                }
                TimeUnit.NANOSECONDS.timedWait(this, left);
            }
        }
        return result();
    }

    /**
     * Turns the stored value back into an outcome: a failure becomes an ExecutionException with
     * the original cause, a cancel becomes a CancellationException, and NULL becomes a null
     * result.
     */
    private Object result() throws ExecutionException {
        Object v = value;
        if (v instanceof FailureValue) {
            throw new ExecutionException(((FailureValue) v).cause);
        }
        if (v instanceof CancellationValue) {
            throw new CancellationException("Task was cancelled.");
        }
        return v == NULL ? null : v;
    }

    @Override
    public void addListener(Runnable runnable, Executor executor) {
        // Because value is checked under the same lock that complete uses, a listener is either
        // queued before the snapshot or executed directly once the future is done, so none is
        // lost.
        synchronized (this) {
            if (value == null) {
                listeners.add(() -> executor.execute(runnable));
                return;
            }
        }
        executor.execute(runnable);
    }
}
