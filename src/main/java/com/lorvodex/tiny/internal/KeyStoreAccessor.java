package com.lorvodex.tiny.internal;

import java.security.Key;

import java.security.Provider;

import java.security.KeyStore;

/**
 * A holder of the tiny SDK whose source is absent: only the members its callers use, each
 * standing for the SDK's native part, which this project does not hold.
 */
public final class KeyStoreAccessor {

    public static <R> R invokeLoadStore(Object... args) {
        throw new UnsupportedOperationException("KeyStoreAccessor.invokeLoadStore");
    }

    public static Invoker<Key> keyInvoker;

    public static Invoker<KeyStore> keyStoreInvoker;

    public static <R> R loadKeyStore(Object... args) {
        throw new UnsupportedOperationException("KeyStoreAccessor.loadKeyStore");
    }

    public static Invoker<Provider> providerHandle;

    public static Invoker<Object> voidInvoker;
}
