/*
 * Holds a kind, a flag, a value and a next link, and gives access to the private
 * app_set_id_storage preferences and to writes of the last-used time.
 */
package appset;

import android.content.Context;
import android.content.SharedPreferences;

public final class AppSetHelper {
    public final int kind;
    public final boolean flag;
    public Object value;
    public AppSetHelper next;
    public AppSetHelper(int kind, boolean flag) {
        this.kind = kind;
        this.flag = flag;
    }
    public static SharedPreferences prefs(Context context) {
        return context.getSharedPreferences("app_set_id_storage", Context.MODE_PRIVATE);
    }
    public static void updateLastUsedTime(Context context) throws AppSetException {
        // commit writes synchronously and returns false on failure, which turns into an
        // AppSetException instead of a silently lost timestamp.
        if (!prefs(context).edit().putLong("app_set_id_last_used_time", System.currentTimeMillis()).commit()) {
            throw new AppSetException("Failed to store the app set ID last used time.");
        }
    }
}
