// Stand-in for AppMetrica's throwable filter.
package io.appmetrica.analytics.impl;

public interface zo {
    boolean a(Throwable error);
}
