/*
 * Static helpers: wrapError packs a throwable into a three-item list of simple class name,
 * toString text, and cause plus stack trace; traceLabel caps a label at 127 characters.
 */
package support;

import android.util.Log;

import java.util.ArrayList;

public final class Utils {
    public static ArrayList<Object> wrapError(Throwable e) {
        ArrayList<Object> list = new ArrayList<>();
        list.add(e.getClass().getSimpleName());
        list.add(e.toString());
        list.add("Cause: " + e.getCause() + ", Stacktrace: " + Log.getStackTraceString(e));
        return list;
    }

    public static String traceLabel(String label) {
        return label.length() <= 127 ? label : label.substring(0, 127);
    }
}
