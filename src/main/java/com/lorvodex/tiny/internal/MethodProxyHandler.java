package com.lorvodex.tiny.internal;

import java.lang.reflect.InvocationHandler;
import java.lang.reflect.Method;

/** Proxy calls made by the SDK's native part come back to it under the handler's id. */
public final class MethodProxyHandler implements InvocationHandler {
    public static final ClassLoader classLoader = MethodProxyHandler.class.getClassLoader();

    private final int handlerId;

    public MethodProxyHandler(int handlerId) {
        this.handlerId = handlerId;
    }

    @Override
    public Object invoke(Object proxy, Method method, Object[] args) {
        return Dispatcher.a(handlerId, proxy, method, args);
    }
}
