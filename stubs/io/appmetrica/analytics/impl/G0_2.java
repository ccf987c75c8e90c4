// Stand-in for AppMetrica's holder of one string.
package io.appmetrica.analytics.impl;

public final class G0_2 {
    public final String a;

    public G0_2(String a) {
        this.a = a;
    }
}
