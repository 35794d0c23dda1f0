package com.lorvodex.tiny.internal;

import java.security.InvalidKeyException;
import java.security.NoSuchAlgorithmException;

import javax.crypto.Mac;
import javax.crypto.spec.SecretKeySpec;

public class HmacSigner {
    public int macLength;
    public Mac mac;
    public String algorithm;

    public HmacSigner(String algorithm) throws Throwable {
        this.algorithm = algorithm;

        try {
            this.mac = MacUtils.getMacInstance(this.algorithm);
            this.macLength = MacUtils.macLengthOf(this.mac);
        } catch (NoSuchAlgorithmException e) {
            throw new RuntimeException(e);
        }
    }

    public void setKey(byte[] key) throws Throwable {
        try {
            MacUtils.macInitializer.invoke(this.mac, new SecretKeySpec(key, this.algorithm));
        } catch (InvalidKeyException e) {
            throw new RuntimeException(e);
        }
    }
}
