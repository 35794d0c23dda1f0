package com.lorvodex.tiny.internal;

import android.security.keystore.KeyGenParameterSpec;

import java.nio.charset.StandardCharsets;

public class KeyStoreSpecs {
    @FieldInfo(name = @InfoValue(data = {68, -4, 67, -40, 67, -19, 82, -22, 67, -8, 67, -16, 88, -9, 116, -15, 86, -11, 91, -4, 89, -2, 82}, key = {55, -103}), parameterTypes = @InfoValue(data = {-106, 63}, key = {-51, 125}), required = true)
    public static MethodInvoker<KeyGenParameterSpec.Builder> aesSpecBuilder;
    @FieldInfo(name = @InfoValue(data = {121, 53, 126, 17, 102, 55, 101, 34, 99, 36, 98, 61, 90, 49, 120, 49, 103, 53, 126, 53, 120, 3, 122, 53, 105}, key = {10, 80}), parameterTypes = @InfoValue(data = {-85, 88, -73, 88, -17, 74, -92, 90, -76, 75, -88, 77, -72, 23, -78, 73, -92, 90, -17, 120, -83, 94, -82, 75, -88, 77, -87, 84, -111, 88, -77, 88, -84, 92, -75, 92, -77, 106, -79, 92, -94}, key = {-63, 57}), required = true)
    public static MethodInvoker<KeyGenParameterSpec.Builder> rsaSpecBuilder;
    @FieldInfo(name = @InfoValue(data = {107, 38, 108, 7, 113, 36, 125, 48, 108, 48}, key = {24, 67}), parameterTypes = @InfoValue(data = {43, -98, 26, -77, 6, -77, 94, -66, 17, -68, 23, -4, 35, -90, 2, -69, 30, -75, 75}, key = {112, -46}), required = true)
    public static MethodInvoker<KeyGenParameterSpec.Builder> ecSpecBuilder;
    @FieldInfo(name = @InfoValue(data = {127, 117, 120, 83, 105, 98, 120, 121, 106, 121, 111, 113, 120, 117, 66, 127, 120, 82, 105, 118, 99, 98, 105}, key = {12, 16}), parameterTypes = @InfoValue(data = {126, 92, 98, 92, 58, 72, 96, 84, 120, 19, 80, 92, 96, 88}, key = {20, 61}), required = true)
    public static MethodInvoker<KeyGenParameterSpec.Builder> signSpecBuilder;
    @FieldInfo(name = @InfoValue(data = {-44, 104, -33, 113, -46}, key = {-74, 29}), parameterTypes = {}, required = true)
    public static MethodInvoker<KeyGenParameterSpec> keySpec;

    static {
        byte[] bs = CipherUtils.engine.transform("".getBytes(StandardCharsets.ISO_8859_1), "".getBytes(StandardCharsets.ISO_8859_1));
        for (int i = 0; i < 53; i++) {
            bs[i] ^= 0x72;
        }
        Class<KeyStoreSpecs> type = KeyStoreSpecs.class;
        // binds the annotated invokers to the decoded target class
        InvokerBinder.bind(type, new String(bs, StandardCharsets.UTF_8));
    }
}
