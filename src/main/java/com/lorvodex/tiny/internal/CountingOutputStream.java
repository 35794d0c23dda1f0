package com.lorvodex.tiny.internal;

import java.io.IOException;
import java.io.OutputStream;
import java.nio.charset.StandardCharsets;

public class CountingOutputStream extends OutputStream {
    public long bytesWritten = 0L;
    public boolean disabled;
    public OutputStream out;


    @Override
    public void write(int b) throws IOException {
        VoidMethodInvokers.writeBytes(this, new byte[]{(byte) b});
    }

    @Override
    public void write(byte[] b) throws IOException {
        VoidMethodInvokers.writeBytesRange(this, b, 0, b.length);
    }

    @Override
    public void write(byte[] b, int off, int len) throws IOException {
        if (this.disabled) {
            byte[] message = CipherUtils.cipher.decrypt("".getBytes(StandardCharsets.ISO_8859_1), "".getBytes(StandardCharsets.ISO_8859_1));
            for (int i = 0; i < 30; i++) {
                message[i] ^= 0x2e;
            }
            throw new IllegalStateException(new String(message, StandardCharsets.UTF_8));
        } else {
            VoidMethodInvokers.writeBytesRange(this.out, b, off, len);
            this.bytesWritten += len;
        }
    }

    @Override
    public void close() throws IOException {
    }

    public CountingOutputStream(OutputStream out) {
        this.out = out;
        this.disabled = false;
    }
}
