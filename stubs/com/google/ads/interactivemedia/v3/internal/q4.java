// Stand-in for an ads SDK internal listener that forwards a config fetch result by kind.
package com.google.ads.interactivemedia.v3.internal;

import com.yandex.varioqub.config.Varioqub;

import io.flutter.plugin.platform.r_2;

public final class q4 implements Varioqub.FetchListener {
    public final int kind;
    public final Object target;

    public q4(int kind, Object target) {
        this.kind = kind;
        this.target = target;
    }

    @Override
    public void onSuccess() {
        if (kind == 21) {
            ((r_2) target).success();
        }
    }

    @Override
    public void onError(Throwable error) {
        if (kind == 21) {
            ((r_2) target).error(error);
        }
    }
}
