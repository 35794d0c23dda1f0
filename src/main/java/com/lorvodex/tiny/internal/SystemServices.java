package com.lorvodex.tiny.internal;

import android.app.Application;
import android.content.ComponentName;
import android.content.Intent;
import android.net.Uri;
import android.view.WindowManager;

import java.nio.charset.Charset;
import java.nio.charset.StandardCharsets;

public class SystemServices {
    @EncodedField(
            cached = true,
            key = @EncodedValue(data = {-16, 127, -29, 83, -7, 110, -14, 116, -29}, salt = {-105, 26}),
            parts = {}
    )
    public static Invoker<Intent> intentField;

    @EncodedField(
            cached = true,
            key = @EncodedValue(data = {105, -14, 122, -44, 111, -5, 98, -2, 96, -16, 79, -12, 122, -2, 120, -2, 122, -18}, salt = {14, -105}),
            parts = {}
    )
    public static Invoker<ComponentName> componentField;

    @EncodedField(
            cached = true,
            key = @EncodedValue(data = {-19, -76, -2, -110, -21, -67, -26, -72, -28, -74, -38, -80, -23, -70, -21, -74, -17}, salt = {-118, -47}),
            parts = {}
    )
    public static Invoker<String> stringField;

    @EncodedField(
            cached = true,
            key = @EncodedValue(data = {-4, -35, -17, -17, -14, -42, -1, -41, -20, -11, -6, -42, -6, -33, -2, -54}, salt = {-101, -72}),
            parts = {}
    )
    public static Invoker<WindowManager> windowManagerField;

    @EncodedField(
            cached = true,
            key = @EncodedValue(data = {52, 60, 39, 11, 54, 63, 54, 43, 33, 60, 33}, salt = {83, 89}),
            parts = {}
    )
    public static Invoker<Uri> uriField;

    @EncodedField(
            cached = true,
            key = @EncodedValue(data = {68, -117, 87, -81, 83, -98, 79, -121, 64, -113, 87, -121, 76, -128}, salt = {35, -18}),
            parts = {}
    )
    public static Invoker<Application> applicationField;

    static {
        byte[] encoded = ""
                .getBytes(StandardCharsets.ISO_8859_1);
        byte[] key = "".getBytes(StandardCharsets.ISO_8859_1);
        byte[] decoded = StringDecoder.instance.decode(encoded, key);
        decoded[11] += 66;
        decoded[17] ^= 0xfffffff7;
        int b10 = decoded[10] & 0xff;
        decoded[10] = (byte) (b10 >>> 2 | b10 << 6);
        decoded[3] += 66;
        decoded[14] += 7;
        int b5 = decoded[5] & 0xff;
        decoded[5] = (byte) (b5 >>> 6 | b5 << 2);
        int b1 = decoded[1] & 0xff;
        decoded[1] = (byte) (b1 >>> 6 | b1 << 2);
        int b0 = decoded[0] & 0xff;
        decoded[0] = (byte) (b0 >>> 3 | b0 << 5);
        decoded[13] ^= 0xfffffff7;
        decoded[19] ^= 0x42;
        decoded[4] += 9;
        decoded[15] ^= 0xffffffc7;
        decoded[8] ^= 7;
        decoded[18] += 9;
        decoded[9] ^= 0x42;
        decoded[12] += 57;
        int b16 = decoded[16] & 0xff;
        decoded[16] = (byte) (b16 >>> 2 | b16 << 6);
        decoded[6] ^= 7;
        int b2 = decoded[2] & 0xff;
        decoded[2] = (byte) (b2 >>> 3 | b2 << 5);
        decoded[7] ^= 0xffffffc7;
        Charset charset = StandardCharsets.UTF_8;
        ReflectFieldInjector.injectByName(SystemServices.class, new String(decoded, charset));
    }

    public static WindowManager getWindowManager(Object host) {
        try {
            return windowManagerField.invoke(host);
        } catch (Throwable thrown) {
            throw sneakyThrow(thrown);
        }
    }

    public static Application getApplication(Object host) {
        try {
            return applicationField.invoke(host);
        } catch (Throwable thrown) {
            throw sneakyThrow(thrown);
        }
    }

    // Rethrows any throwable without declaring it
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
