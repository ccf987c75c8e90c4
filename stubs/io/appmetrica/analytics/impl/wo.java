// Stand-in for AppMetrica's JSON merge where the second object wins.
package io.appmetrica.analytics.impl;

import java.util.Iterator;
import java.util.LinkedHashMap;
import org.json.JSONObject;

public final class wo {
    public static JSONObject a(JSONObject first, JSONObject second) {
        LinkedHashMap<String, Object> map = new LinkedHashMap<>();
        for (JSONObject json : new JSONObject[]{first, second}) {
            for (Iterator<String> it = json.keys(); it.hasNext(); ) {
                String key = it.next();
                map.put(key, json.opt(key));
            }
        }
        return new JSONObject(map);
    }
}
