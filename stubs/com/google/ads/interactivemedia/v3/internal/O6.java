// Stand-in for the ads SDK's present optional.
package com.google.ads.interactivemedia.v3.internal;

public final class O6 extends M6 {
    public final Object a;
    public O6(Object a) {
        this.a = a;
    }
    @Override
    public boolean a() {
        return true;
    }
    @Override
    public Object b() {
        return a;
    }
}
