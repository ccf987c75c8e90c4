// Stand-in for AppMetrica's JSON merger.
package io.appmetrica.analytics.impl;

import org.json.JSONObject;

public interface i6 {
    JSONObject a(JSONObject first, JSONObject second);
}
