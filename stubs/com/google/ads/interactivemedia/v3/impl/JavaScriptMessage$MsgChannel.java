// Stand-in for the ads SDK's JavaScript message channel enum.
package com.google.ads.interactivemedia.v3.impl;

public enum JavaScriptMessage$MsgChannel {
    adsLoader, adsManager
}
