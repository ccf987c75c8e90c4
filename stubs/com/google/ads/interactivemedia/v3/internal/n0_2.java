// Stand-in for the ads SDK's protobuf message builder.
package com.google.ads.interactivemedia.v3.internal;

public final class n0_2 {
    public J_2 b;
    public boolean built;
    public n0_2(J_2 b) {
        this.b = b;
    }
    // Before a change: once built, edit a copy so the built message stays as it was.
    public void b() {
        if (built) {
            b = b.copy();
            built = false;
        }
    }
    public J_2 d() {
        built = true;
        return b;
    }
    public void e(B1_2 other) {
        b();
        ((B1_2) b).a.addAll(other.a);
    }
}
