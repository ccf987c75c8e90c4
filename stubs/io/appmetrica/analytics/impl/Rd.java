// Stand-in for AppMetrica's factory of al from G0_2.
package io.appmetrica.analytics.impl;

public interface Rd {
    al a(G0_2 g0);
}
