// Stand-in for the ads SDK's latency measurement message.
package com.google.ads.interactivemedia.v3.internal;

public final class x1_2 extends J_2 {
    public int w;
    public int u;
    public s1_2 t;
    public B1_2 v;
    public static n0_2 s() {
        return new n0_2(new x1_2());
    }
    public void w(int value) {
        w = value;
    }
    public void u(int value) {
        u = value;
    }
    public void t(s1_2 value) {
        t = value;
    }
    public void v(B1_2 value) {
        v = value;
    }
    @Override
    public J_2 copy() {
        x1_2 m = new x1_2();
        m.w = w;
        m.u = u;
        m.t = t;
        m.v = v;
        return m;
    }
    @Override
    public String toString() {
        return "w=" + w + ";u=" + u + ";t=" + t + ";v=" + v;
    }
}
