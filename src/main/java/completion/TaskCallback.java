/*
 * Callback that is told when a task is canceled.
 */
package completion;

public interface TaskCallback {
    void onCanceled();
}
