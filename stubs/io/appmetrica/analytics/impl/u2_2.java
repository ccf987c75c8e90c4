// Stand-in for AppMetrica's memory class reader.
package io.appmetrica.analytics.impl;

import android.app.ActivityManager;

public final class u2_2 {
    public static int b(ActivityManager manager) {
        return manager.getMemoryClass();
    }
}
