// Stand-in for the ads SDK's absent optional.
package com.google.ads.interactivemedia.v3.internal;

public final class J6 extends M6 {
    public static final J6 a = new J6();
    private J6() {}
    @Override
    public boolean a() {
        return false;
    }
    @Override
    public Object b() {
        throw new IllegalStateException("Optional.get() cannot be called on an absent value");
    }
}
