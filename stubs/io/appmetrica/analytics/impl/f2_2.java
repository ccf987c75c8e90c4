// Stand-in for AppMetrica's check that an error comes from its own code.
package io.appmetrica.analytics.impl;

public final class f2_2 {
    public static boolean a(Throwable error) {
        for (StackTraceElement frame : error.getStackTrace()) {
            if (frame.getClassName().startsWith("io.appmetrica")) {
                return true;
            }
        }
        return false;
    }
}
