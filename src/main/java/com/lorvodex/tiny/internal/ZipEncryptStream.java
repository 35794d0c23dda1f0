package com.lorvodex.tiny.internal;

import java.io.IOException;
import java.io.OutputStream;

public class ZipEncryptStream extends EncryptedOutputStream {

    @Override
    public void write(int b) throws IOException {
        VoidMethodInvokers.writeBytes(this, new byte[] {(byte) b});
    }

    @Override
    public void write(byte[] data) throws IOException {
        VoidMethodInvokers.writeBytesRange(this, data, 0, data.length);
    }

    // Encrypts the range in place, then writes it on
    @Override
    public void write(byte[] data, int off, int len) throws IOException {
        cipher.process(data, off, len);
        VoidMethodInvokers.writeBytesRange(cipherState, data, off, len);
    }


    public ZipEncryptStream(CountingOutputStream os, EncryptionParams params, char[] password, boolean easyMode) throws IOException {
        super(os, params, password, easyMode);
    }

    @Override
    public ByteReader createCipher(OutputStream os, EncryptionParams params, char[] password, boolean easyMode) throws IOException {
        long localDateTime;
        if (params.useDosTime) {
            localDateTime =
                    (CharEncoder.toDosTime(params.modifiedTime) & 0xFFFFL) << 16;
        } else {
            localDateTime = params.fixedTime;
        }

        StreamCipher streamCipher = new StreamCipher(password, localDateTime, easyMode);
        VoidMethodInvokers.writeBytes(cipherState, streamCipher.nonce);

        return streamCipher;
    }
}
