/*
 * Provides DIRECT, which runs each task at once on the calling thread.
 */
package completion;

public final class TaskExecutors {
    public static final TaskExecutor DIRECT = Runnable::run;
}
