// Stand-in for the ads SDK's JSON object.
package com.google.ads.interactivemedia.v3.internal;

import java.util.Map;
import org.json.JSONObject;

public final class E7 extends JSONObject {
    public E7(Map<String, Object> map) {
        super(map);
    }
}
