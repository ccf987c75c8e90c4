// Stand-in for AppMetrica's backported function type that may throw.
package io.appmetrica.analytics.coreapi.internal.backport;

public interface FunctionWithThrowable {
    Object apply(Object obj) throws Throwable;
}
