// Stand-in for the ads SDK's bridge message encoder.
package com.google.ads.interactivemedia.v3.internal;

public final class O3_2 {
    public final Writer a = new Writer();
    public static final class Writer {
        public String d(E7 json) {
            return json.toString();
        }
    }
}
