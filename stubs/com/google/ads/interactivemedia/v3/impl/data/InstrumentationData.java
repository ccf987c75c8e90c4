// Stand-in for the ads SDK's instrumentation record.
package com.google.ads.interactivemedia.v3.impl.data;

public final class InstrumentationData {
    public enum Component { LATENCY_MEASUREMENT_TRACKER }
    public enum Method { FLUSH_LATENCY_MEASUREMENT }
    public final long timestamp;
    public final Component component;
    public final Method method;
    public final String data;
    private InstrumentationData(long timestamp, Component component, Method method, String data) {
        this.timestamp = timestamp;
        this.component = component;
        this.method = method;
        this.data = data;
    }
    public static InstrumentationData createForLatencyMeasurement(long timestamp, Component component, Method method, String data) {
        return new InstrumentationData(timestamp, component, method, data);
    }
}
