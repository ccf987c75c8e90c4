/*
 * Callback that receives the exception of a failed task.
 */
package completion;

public interface FailureCallback {
    void onFailure(Exception e);
}
