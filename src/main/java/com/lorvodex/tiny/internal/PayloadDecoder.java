package com.lorvodex.tiny.internal;

/**
 * Entry of the SDK's string cipher that takes data and key; like Transformer it hands both to the
 * SDK's native part (absent from this project), so nothing is decoded here.
 */
public class PayloadDecoder extends Transformer {

    public byte[] decode(byte[] data, byte[] key) {
        return transform(data, key);
    }
}
