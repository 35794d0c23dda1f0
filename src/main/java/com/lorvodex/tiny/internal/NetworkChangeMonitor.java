package com.lorvodex.tiny.internal;

/** The last network status the SDK recorded. */
public final class NetworkChangeMonitor {
    public static final NetworkChangeMonitor instance = new NetworkChangeMonitor();

    public volatile Object status;
}
