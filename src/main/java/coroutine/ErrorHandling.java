/*
 * Hands an exception to the current thread's uncaught-exception handler and ignores the context.
 */
package coroutine;

public final class ErrorHandling {
    public static void handleException(Object context, Throwable exception) {
        Thread thread = Thread.currentThread();
        thread.getUncaughtExceptionHandler().uncaughtException(thread, exception);
    }
}
