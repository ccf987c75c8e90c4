/*
 * Starts an Android trace section after cutting long names to a fixed length.
 */
package app.core;

import support.Utils;

import android.os.Trace;

public abstract class TraceUtils implements AutoCloseable {
    public static String truncateName(String name) {
        // Names of 124 characters or more keep their first 124 plus "...", so 130 characters
        // become 127.
        if (name.length() < 124) {
            return name;
        }
        return name.substring(0, 124) + "...";
    }

    public static void beginSection(String name) {
        Trace.beginSection(Utils.traceLabel(truncateName(name)));
    }
}
