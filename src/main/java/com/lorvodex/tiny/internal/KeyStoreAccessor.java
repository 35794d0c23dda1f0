package com.lorvodex.tiny.internal;

import java.security.Key;

import java.security.Provider;

import java.security.KeyStore;

/**
 * A holder of the tiny SDK whose source is absent: only the members its callers use, each
 * standing for the SDK's native part, which this project does not hold.
 */
public final class KeyStoreAccessor {

    /** Loads the key store with the given parameter. */
    public static void invokeLoadStore(KeyStore keyStore, KeyStore.LoadStoreParameter param)
            throws java.io.IOException, java.security.NoSuchAlgorithmException, java.security.cert.CertificateException {
        keyStore.load(param);
    }

    public static Invoker<Key> keyInvoker;

    public static Invoker<KeyStore> keyStoreInvoker;

    /** The key store of the given type. */
    public static KeyStore loadKeyStore(String type) throws java.security.KeyStoreException {
        return KeyStore.getInstance(type);
    }

    public static Invoker<Provider> providerHandle;

    public static Invoker<Object> voidInvoker;
}
