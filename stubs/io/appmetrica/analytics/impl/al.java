// Stand-in for AppMetrica's object made from a G0_2.
package io.appmetrica.analytics.impl;

public final class al {
    public final G0_2 a;
    // Name of the Id factory method that made it.
    public final String b;

    public al(G0_2 a, String b) {
        this.a = a;
        this.b = b;
    }
}
