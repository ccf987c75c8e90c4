// Stand-in for the ads SDK's optional value.
package com.google.ads.interactivemedia.v3.internal;

public abstract class M6 {
    public abstract boolean a();
    public abstract Object b();
}
