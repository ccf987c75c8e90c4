// Stand-in for the ads SDK's session that owns the instrumentation reporter.
package com.google.ads.interactivemedia.v3.impl;

import com.google.ads.interactivemedia.v3.internal.J3_2;

public final class c_2 {
    public J3_2 c;
    public c_2(J3_2 c) {
        this.c = c;
    }
}
