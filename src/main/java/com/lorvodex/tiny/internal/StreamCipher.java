package com.lorvodex.tiny.internal;

import java.nio.charset.StandardCharsets;
import java.security.SecureRandom;

public class StreamCipher implements ByteReader {
    public final Crc32Hash state;
    public byte[] nonce;

    public byte encryptByte(byte src) {
        int sta2 = state.state[2];
        byte v = (byte) ((byte)((sta2 | 2)*((sta2 | 2) ^ 1)>>>8)&0xff ^ src);
        state.updateByte(src);
        return v;
    }

    public StreamCipher(char[] password, long other, boolean dontUpperCase) throws CacheException {
        state = new Crc32Hash();
        init(password, other, dontUpperCase);
    }

    public final void init(char[] password, long l, boolean dontUpperCase) throws CacheException {
        try {
            if (password == null || password.length <= 0) {
                byte[] key = "".getBytes(StandardCharsets.ISO_8859_1);
                byte[] iv = "".getBytes(StandardCharsets.ISO_8859_1);
                byte[] message = CipherUtils.INSTANCE.decrypt(key, iv);
                for (int i = 0; i < 69; i++) {
                    message[i] = (byte) (message[i] ^ 0x36);
                }
                throw new CacheException(new String(message, StandardCharsets.UTF_8));
            }
            state.hashChars(password, dontUpperCase);
            byte[] temp = new byte[12];
            SecureRandom r = new SecureRandom();
            for (int i = 0; i < 12; i++) {
                temp[i] = encryptByte((byte) (int) RandomBindings.nextIntInvoker.invoke(r, 0x100));
            }
            nonce = temp;
            state.hashChars(password, dontUpperCase);
            nonce[11] = (byte) (l >>> 24);
            nonce[10] = (byte) (l >>> 16);
            this.read(nonce, 0, nonce.length);
        } catch (Throwable throwable) {
            throw rethrow(throwable);
        }
    }

    @Override
    public int read(byte[] buffer, int offset, int length) throws CacheException {
        if (length < 0) {
            byte[] key = "".getBytes(StandardCharsets.ISO_8859_1);
            byte[] iv = "".getBytes(StandardCharsets.ISO_8859_1);
            byte[] message = CipherUtils.INSTANCE.decrypt(key, iv);
            for (int i = 0; i < 40; i++) {
                message[i] = (byte) (message[i] ^ 0x5e);
            }
            throw new CacheException(new String(message, StandardCharsets.UTF_8));
        }

        for (int i = offset; i < offset + length; i++) {
            buffer[i] = encryptByte(buffer[i]);
        }
        return length;
    }

    // Rethrows any throwable without wrapping it or declaring it.
    private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
