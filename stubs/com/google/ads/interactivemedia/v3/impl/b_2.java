// Stand-in for the ads SDK's bridge message sent to the JavaScript side.
package com.google.ads.interactivemedia.v3.impl;

public final class b_2 {
    public final JavaScriptMessage$MsgChannel a;
    public final Object b;
    public final String c;
    public final String d;
    public final String e;
    public b_2(JavaScriptMessage$MsgChannel channel, Object data, String sid, String type, String replyToMessageId) {
        this.a = channel;
        this.b = data;
        this.c = sid;
        this.d = type;
        this.e = replyToMessageId;
    }
    @Override
    public String toString() {
        return "JavaScriptMessage [channel=" + a + ", type=" + d + ", sid=" + c + ", data=" + b + ", replyToMessageId=" + e + "]";
    }
}
