// Stand-in for the Varioqub remote-config service.
package com.yandex.varioqub.config;

import java.util.HashSet;
import java.util.Map;
import java.util.Set;
import java.util.concurrent.ConcurrentHashMap;

public final class Varioqub {
    static final ConcurrentHashMap<String, String> features = new ConcurrentHashMap<>();
    static final ConcurrentHashMap<String, String> defaults = new ConcurrentHashMap<>();

    public interface FetchListener {
        void onSuccess();

        void onError(Throwable error);
    }

    public static void putClientFeature(String key, String value) {
        features.put(key, value);
    }

    public static void clearClientFeatures() {
        features.clear();
    }

    public static void setDefaults(Map<String, String> map) {
        defaults.putAll(map);
    }

    public static Set<String> getAllKeys() {
        return new HashSet<>(defaults.keySet());
    }

    // No server here, so a fetch cannot fail.
    public static void fetchConfig(FetchListener listener) {
        listener.onSuccess();
    }
}
