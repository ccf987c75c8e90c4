// Stand-in for AppMetrica's subscription reader.
package io.appmetrica.analytics.impl;

import android.telephony.SubscriptionInfo;
import android.telephony.SubscriptionManager;
import java.util.List;

public final class ol {
    public static List<SubscriptionInfo> b(SubscriptionManager manager) {
        return manager.getActiveSubscriptionInfoList();
    }
}
