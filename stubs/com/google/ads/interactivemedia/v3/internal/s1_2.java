// Stand-in for the ads SDK's timing message.
package com.google.ads.interactivemedia.v3.internal;

public final class s1_2 extends J_2 {
    public long a;
    public s1_2(long a) {
        this.a = a;
    }
    @Override
    public J_2 copy() {
        return new s1_2(a);
    }
    @Override
    public String toString() {
        return "{" + a + "}";
    }
}
