/*
 * Callback invoked with a Task once it completes.
 */
package completion;

import com.google.android.gms.tasks.Task;

public interface CompleteCallback {
    void onComplete(Task task);
}
