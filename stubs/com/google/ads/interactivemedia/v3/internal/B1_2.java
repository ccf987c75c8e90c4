// Stand-in for the ads SDK's repeated-events message.
package com.google.ads.interactivemedia.v3.internal;

import java.util.ArrayList;
import java.util.List;

public final class B1_2 extends J_2 {
    public final List<Object> a = new ArrayList<>();
    @Override
    public J_2 copy() {
        B1_2 m = new B1_2();
        m.a.addAll(a);
        return m;
    }
    @Override
    public String toString() {
        return a.toString();
    }
}
