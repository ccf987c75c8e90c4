// Stand-in for AppMetrica's activity name reader.
package io.appmetrica.analytics.impl;

import android.app.Activity;

public final class gn {
    public static String b(Activity activity) {
        return activity.getLocalClassName();
    }
}
