// Stand-in for AppMetrica's JSON merge where the first object wins.
package io.appmetrica.analytics.impl;

import org.json.JSONObject;

public final class xo {
    public static JSONObject a(JSONObject first, JSONObject second) {
        return wo.a(second, first);
    }
}
