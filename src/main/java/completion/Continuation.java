/*
 * Computes a value from a finished Task and may throw while doing so.
 */
package completion;

import com.google.android.gms.tasks.Task;

public interface Continuation {
    Object then(Task task) throws Exception;
}
