// Stand-in for AppMetrica's two factories of al.
package io.appmetrica.analytics.impl;

public final class Id {
    public static al a(G0_2 g0) {
        return new al(g0, "a");
    }

    public static al b(G0_2 g0) {
        return new al(g0, "b");
    }
}
