/*
 * Callback that receives the result of a successful task.
 */
package completion;

public interface SuccessCallback {
    void onSuccess(Object result);
}
