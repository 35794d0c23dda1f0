package com.lorvodex.tiny.internal;

/** The SDK's current state value, read by Dispatcher. */
public final class StateHolder {
    public static final StateHolder current = new StateHolder();

    public Object value;
}
