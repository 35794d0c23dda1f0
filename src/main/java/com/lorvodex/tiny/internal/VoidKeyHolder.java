package com.lorvodex.tiny.internal;

import java.nio.charset.StandardCharsets;

/**
 * Holds an invoker that is bound reflectively by {@link Registrar}.
 */
public class VoidKeyHolder {

    @ReflectMember(name = @EncodedString(data = {-16, 109, -11, 95, -8, 108, -26}, key = {-111, 9}),
            owners = {@EncodedString(data = {36, 16, 33, 12, 42, 23, 33, 80, 51, 23, 32, 9, 107, 40, 44, 27, 50},
                    key = {69, 126}),
                    @EncodedString(data = {-25, 20, -30, 8, -23, 19, -30, 84, -16, 19, -29, 13, -88, 44, -17, 31,
                            -15, 61, -12, 21, -13, 10, -94, 54, -25, 3, -23, 15, -14, 42, -25, 8, -25, 23, -11},
                            key = {-122, 122})},
            required = true)
    public static Invoker<Void> voidKey;

    static {
        byte[] nameBytes = Base64Codec.BASE64_ENGINE_CACHED.transform(
                "".getBytes(StandardCharsets.ISO_8859_1), "".getBytes(StandardCharsets.ISO_8859_1));
        for (int index = 0; index < 24; index++) {
            nameBytes[index] ^= 0x6a;
        }
        Registrar.injectByName(VoidKeyHolder.class, new String(nameBytes, StandardCharsets.UTF_8));
    }
}
