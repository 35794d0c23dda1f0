package com.lorvodex.tiny.internal;

import java.io.IOException;
import java.util.zip.Deflater;

public class DeflaterOutputWrapper extends WrappingOutputStream {
    public Deflater deflater;
    public byte[] buffer;

    public DeflaterOutputWrapper(EncryptedOutputStream delegate, DeflaterLevel level, int size) {
        super(delegate);
        deflater = new Deflater(level.getLevel(), true);
        buffer = new byte[size];
    }

    @Override
    public void flushDelegate() throws IOException {
        try {
            if (!DeflaterBindings.isFinished.invoke(deflater)) {
                DeflaterBindings.finishInvoker.invoke(deflater);
                while (!DeflaterBindings.isFinished.invoke(deflater)) {
                    deflateBuffer();
                }
            }
            DeflaterBindings.endInvoker.invoke(deflater);
            delegate.markFinished();
        } catch (Throwable throwable) {
            throw rethrow(throwable);
        }
    }

    @Override
    public void write(int b) throws IOException {
        VoidMethodInvokers.writeBytesRange(this, new byte[]{(byte) b}, 0, 1);
    }

    @Override
    public void write(byte[] b) throws IOException {
        VoidMethodInvokers.writeBytesRange(this, b, 0, b.length);
    }

    @Override
    public void write(byte[] b, int off, int len) throws IOException {
        try {
            DeflaterBindings.setInputInvoker.invoke(deflater, b, off, len);
            while (!DeflaterBindings.needsInput.invoke(deflater)) {
                deflateBuffer();
            }
        } catch (Throwable throwable) {
            throw rethrow(throwable);
        }
    }

    public final void deflateBuffer() throws IOException {
        try {
            int bytes = DeflaterBindings.deflateInvoker.invoke(deflater, buffer, 0, buffer.length);
            if (bytes > 0) {
                VoidMethodInvokers.writeBytesRange(delegate, buffer, 0, bytes);
            }
        } catch (Throwable throwable) {
            throw rethrow(throwable);
        }
    }

    // Rethrows any throwable without wrapping it or declaring it.
    private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
