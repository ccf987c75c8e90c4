// Stand-in for the ads SDK's protobuf message base.
package com.google.ads.interactivemedia.v3.internal;

import java.nio.charset.StandardCharsets;

public abstract class J_2 {
    // A copy the builder edits once the built message must stay unchanged.
    public abstract J_2 copy();
    // The message's bytes: a plain text form of its fields.
    public byte[] b() {
        return toString().getBytes(StandardCharsets.UTF_8);
    }
}
