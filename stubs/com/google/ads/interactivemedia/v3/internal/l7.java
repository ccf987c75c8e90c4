// Stand-in for the ads SDK's JSON object builder.
package com.google.ads.interactivemedia.v3.internal;

import java.util.LinkedHashMap;

public final class l7 {
    public final LinkedHashMap<String, Object> map = new LinkedHashMap<>();
    public l7 a(String key, Object value) {
        map.put(key, value);
        return this;
    }
    public E7 b() {
        return new E7(map);
    }
}
