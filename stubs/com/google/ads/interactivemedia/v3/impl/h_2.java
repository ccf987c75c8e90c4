// Stand-in for the ads SDK's callable wrapper run on a background task.
package com.google.ads.interactivemedia.v3.impl;

import java.util.concurrent.Callable;

public final class h_2 implements Callable<Object> {
    public final Callable<?> a;
    public h_2(Callable<?> a) {
        this.a = a;
    }
    @Override
    public Object call() throws Exception {
        return a.call();
    }
}
