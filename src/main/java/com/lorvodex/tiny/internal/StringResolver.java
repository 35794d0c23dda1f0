package com.lorvodex.tiny.internal;

import android.os.Looper;

import java.nio.charset.Charset;
import java.nio.charset.StandardCharsets;
import java.util.concurrent.TimeoutException;

import config.BuildInfo;

public class StringResolver {
    public static final String label;

    static {
        byte[] data = "".getBytes(StandardCharsets.ISO_8859_1);
        byte[] key = "".getBytes(StandardCharsets.ISO_8859_1);
        CipherEngine engine = CipherUtils.engine;
        byte[] bs = engine.transform(data, key);
        bs[5] += 38;
        int byte17 = bs[17] & 0xff;
        bs[17] = (byte) (byte17 >>> 1 | byte17 << 7);
        bs[13] += 42;
        bs[16] ^= 0xffffffda;
        int byte3 = bs[3] & 0xff;
        bs[3] = (byte) (byte3 >>> 4 | byte3 << 4);
        int byte8 = bs[8] & 0xff;
        bs[8] = (byte) (byte8 >>> 4 | byte8 << 4);
        int byte14 = bs[14] & 0xff;
        bs[14] = (byte) (byte14 >>> 5 | byte14 << 3);
        bs[7] ^= 0x47;
        bs[4] += 71;
        bs[9] += 57;
        bs[12] ^= 0xffffffd6;
        bs[15] ^= 0x39;
        bs[6] += 42;
        bs[2] ^= 0x39;
        bs[11] += 71;
        int byte1 = bs[1] & 0xff;
        bs[1] = (byte) (byte1 >>> 5 | byte1 << 3);
        int byte0 = bs[0] & 0xff;
        bs[0] = (byte) (byte0 >>> 5 | byte0 << 3);
        bs[10] ^= 0xffffffda;
        Charset charset = StandardCharsets.UTF_8;
        // the decoded text is not used
        new String(bs, charset);
        byte[] labelBytes = engine.transform("".getBytes(StandardCharsets.ISO_8859_1),
                "".getBytes(StandardCharsets.ISO_8859_1));
        labelBytes[4] ^= 4;
        labelBytes[5] -= 99;
        labelBytes[7] -= 103;
        int labelByte0 = labelBytes[0] & 0xff;
        labelBytes[0] = (byte) (labelByte0 >>> 1 | labelByte0 << 7);
        int labelByte1 = labelBytes[1] & 0xff;
        labelBytes[1] = (byte) (labelByte1 >>> 2 | labelByte1 << 6);
        labelBytes[3] ^= 0xffffffc1;
        labelBytes[6] ^= 0x67;
        labelBytes[2] ^= 0xffffff9d;
        Charset utf8 = StandardCharsets.UTF_8;
        label = new String(labelBytes, utf8);
    }

    public static String resolveText(String text, int code) throws Throwable {
        byte[] data = "".getBytes(StandardCharsets.ISO_8859_1);
        byte[] key = "".getBytes(StandardCharsets.ISO_8859_1);
        CipherEngine engine = CipherUtils.engine;
        byte[] bs = engine.transform(data, key);
        bs[0] ^= 0x7b;
        bs[1] ^= 0x21;
        Charset charset = StandardCharsets.UTF_8;
        String mainThreadResult = new String(bs, charset);
        if ((Looper) LooperHandles.currentLooper.invoke() == LooperHandles.obtainLooper()) {
            return mainThreadResult;
        }
        String fallback;
        try {
            if (false) {
                throw (InterruptedException) null;
            }
            if (false) {
                throw (TimeoutException) null;
            }
            int buildCode = BuildInfo.code;
            byte[] resultBytes = engine.transform("".getBytes(StandardCharsets.ISO_8859_1),
                    "".getBytes(StandardCharsets.ISO_8859_1));
            resultBytes[0] ^= 0x48;
            resultBytes[1] ^= 0x43;
            Charset utf8 = StandardCharsets.UTF_8;
            return new String(resultBytes, utf8);
        } catch (InterruptedException e) {
            byte[] errorData = "".getBytes(StandardCharsets.ISO_8859_1);
            byte[] errorKey = "".getBytes(StandardCharsets.ISO_8859_1);
            byte[] errorBytes = CipherUtils.engine.transform(errorData, errorKey);
            errorBytes[0] ^= 0x25;
            Charset utf8 = StandardCharsets.UTF_8;
            fallback = new String(errorBytes, utf8);
            Thread thread = ThreadHandles.currentThread.invoke();
            ThreadHandles.signalInterrupt.invoke(thread);
        } catch (TimeoutException e) {
            byte[] errorData = "".getBytes(StandardCharsets.ISO_8859_1);
            byte[] errorKey = "".getBytes(StandardCharsets.ISO_8859_1);
            byte[] errorBytes = CipherUtils.engine.transform(errorData, errorKey);
            errorBytes[0] ^= 0xffffff81;
            Charset utf8 = StandardCharsets.UTF_8;
            fallback = new String(errorBytes, utf8);
        } catch (Exception e) {
            byte[] errorData = "".getBytes(StandardCharsets.ISO_8859_1);
            byte[] errorKey = "".getBytes(StandardCharsets.ISO_8859_1);
            byte[] errorBytes = CipherUtils.engine.transform(errorData, errorKey);
            errorBytes[0] ^= 0xfffffffa;
            Charset utf8 = StandardCharsets.UTF_8;
            fallback = new String(errorBytes, utf8);
        }
        return fallback;
    }

    public static String resolveTextWithTimeout(String text, long duration) {
        int buildCode = BuildInfo.code;
        byte[] data = "".getBytes(StandardCharsets.ISO_8859_1);
        byte[] key = "".getBytes(StandardCharsets.ISO_8859_1);
        byte[] bs = CipherUtils.engine.transform(data, key);
        bs[1] ^= 0xffffff88;
        bs[0] ^= 0x24;
        Charset charset = StandardCharsets.UTF_8;
        return new String(bs, charset);
    }
}
