package com.lorvodex.tiny.internal;

/**
 * The SDK's cipher entry points. The cipher runs in the SDK's native part, reached through
 * Transformer and Dispatcher, which this project does not hold: every entry hands its bytes on to
 * Transformer and decodes nothing itself.
 */
public final class CipherUtils {

    public static final CipherUtils INSTANCE = new CipherUtils();

    public static final CipherEngine engine = new CipherEngine();

    public static final CipherEngine cipher = engine;

    public static final Transformer transformer = engine;

    public static final PayloadDecoder decoder = engine;

    public byte[] decrypt(byte[] data, byte[] key) {
        return engine.transform(data, key);
    }

    /** id names the payload for the native part. */
    public static byte[] decodePayload(int id, byte[] data, byte[] key) {
        return engine.transform(data, key);
    }

    public static byte[] decode(int id, byte[] data, byte[] key) {
        return decodePayload(id, data, key);
    }
}
