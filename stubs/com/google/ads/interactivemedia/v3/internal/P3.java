// Stand-in for the ads SDK's pending latency entry.
package com.google.ads.interactivemedia.v3.internal;

public final class P3 {
    public final n0_2 a;
    public final int b;
    public P3(n0_2 a, int b) {
        this.a = a;
        this.b = b;
    }
}
