// Stand-in for the ads SDK's logger.
package com.google.ads.interactivemedia.v3.internal;

import android.util.Log;

public final class F5 {
    public static void z(String message) {
        Log.w("IMASDK", message);
    }
}
