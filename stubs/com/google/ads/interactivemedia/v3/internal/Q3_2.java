// Stand-in for the ads SDK's latency tracker: pending entries by message id plus shared parts.
package com.google.ads.interactivemedia.v3.internal;

import java.util.concurrent.ConcurrentHashMap;

public final class Q3_2 {
    public final ConcurrentHashMap<String, P3> a = new ConcurrentHashMap<>();
    public n0_2 b;
    public int c;
    public n0_2 e;
}
