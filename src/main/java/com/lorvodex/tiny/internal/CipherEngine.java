package com.lorvodex.tiny.internal;

/** The cipher entry CipherUtils hands out as engine and cipher; all calls go to Transformer. */
public class CipherEngine extends PayloadDecoder {

    public byte[] decrypt(byte[] data, byte[] key) {
        return transform(data, key);
    }
}
