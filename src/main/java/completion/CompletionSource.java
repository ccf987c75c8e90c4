/*
 * Owns a TaskImpl and completes it with a result through setResult.
 */
package completion;

public final class CompletionSource {
    public final TaskImpl task = new TaskImpl();

    public void setResult(Object result) {
        task.setResult(result);
    }
}
