// Stand-in for the ads SDK's instrumentation reporter.
package com.google.ads.interactivemedia.v3.internal;

import com.google.ads.interactivemedia.v3.impl.data.InstrumentationData;
import java.util.ArrayList;
import java.util.List;

public final class J3_2 {
    public Q3_2 c;
    public final List<InstrumentationData> sent = new ArrayList<>();
    public J3_2(Q3_2 c) {
        this.c = c;
    }
    public void e(InstrumentationData data) {
        sent.add(data);
    }
}
