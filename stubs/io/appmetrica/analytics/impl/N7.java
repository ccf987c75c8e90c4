// Stand-in for AppMetrica's UI mode reader.
package io.appmetrica.analytics.impl;

import android.app.UiModeManager;

public final class N7 {
    public static int a(UiModeManager manager) {
        return manager.getCurrentModeType();
    }
}
