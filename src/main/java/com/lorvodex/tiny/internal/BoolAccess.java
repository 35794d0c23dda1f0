package com.lorvodex.tiny.internal;

import java.nio.charset.Charset;
import java.nio.charset.StandardCharsets;

public class BoolAccess {

    @EncodedField(
            cached = true,
            key = @EncodedValue(data = {-46, -74, -56, -94, -63, -104, -62}, salt = {-92, -41}),
            parts = {@EncodedValue(data = {61, -59, 48, -58, 58, -53, 49}, salt = {95, -86})}
    )
    public static LazyValue<Boolean> booleanFlag;

    @EncodedField(
            cached = true,
            key = @EncodedValue(data = {33, -23, 44, -22, 38, -25, 45, -48, 34, -22, 54, -29}, salt = {67, -122}),
            parts = {}
    )
    public static Invoker<Boolean> booleanCheck;

    static {
        byte[] encoded = ""
                .getBytes(StandardCharsets.ISO_8859_1);
        byte[] key = "".getBytes(StandardCharsets.ISO_8859_1);
        byte[] decoded = StringDecoder.instance.decode(encoded, key);
        decoded[0] ^= 0xffffffb6;
        decoded[8] ^= 0x5f;
        int b3 = decoded[3] & 0xff;
        decoded[3] = (byte) (b3 >>> 4 | b3 << 4);
        decoded[10] -= 73;
        int b6 = decoded[6] & 0xff;
        decoded[6] = (byte) (b6 >>> 5 | b6 << 3);
        int b16 = decoded[16] & 0xff;
        decoded[16] = (byte) (b16 >>> 2 | b16 << 6);
        decoded[4] ^= 0x49;
        decoded[7] ^= 0x27;
        decoded[1] += 74;
        decoded[2] += 39;
        int b14 = decoded[14] & 0xff;
        decoded[14] = (byte) (b14 >>> 2 | b14 << 6);
        decoded[12] += 39;
        decoded[15] += 95;
        decoded[13] ^= 0x5f;
        decoded[11] ^= 0xffffffb6;
        decoded[9] -= 73;
        int b5 = decoded[5] & 0xff;
        decoded[5] = (byte) (b5 >>> 5 | b5 << 3);
        Charset charset = StandardCharsets.UTF_8;
        ReflectFieldInjector.injectByName(BoolAccess.class, new String(decoded, charset));
    }

    public static Boolean applyFlag(boolean value) throws Throwable {
        return booleanFlag.invoke(value);
    }

    public static boolean isEnabled(Object obj) throws Throwable {
        return booleanCheck.invoke(obj);
    }
}
