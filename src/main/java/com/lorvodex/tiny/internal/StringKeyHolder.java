package com.lorvodex.tiny.internal;

import java.nio.charset.StandardCharsets;

/**
 * Holds a string invoker that is bound reflectively by {@link Registrar}.
 */
public class StringKeyHolder {

    @ReflectMember(name = @EncodedString(data = {8, -16, 47, -21, 14, -10, 18, -8}, key = {124, -97}),
            owners = {}, required = true)
    public static Invoker<String> stringKey;

    static {
        byte[] nameBytes = Base64Codec.BASE64_ENGINE_CACHED.transform(
                "".getBytes(StandardCharsets.ISO_8859_1), "".getBytes(StandardCharsets.ISO_8859_1));
        nameBytes[14] += 44;
        int name9 = nameBytes[9] & 0xff;
        nameBytes[9] = (byte) (name9 >>> 6 | name9 << 2);
        nameBytes[7] ^= 0xffffffd1;
        nameBytes[12] += 47;
        nameBytes[5] ^= 0x7f;
        nameBytes[1] += 127;
        nameBytes[10] ^= 0x7f;
        nameBytes[0] += 44;
        int name6 = nameBytes[6] & 0xff;
        nameBytes[6] = (byte) (name6 >>> 3 | name6 << 5);
        int name4 = nameBytes[4] & 0xff;
        nameBytes[4] = (byte) (name4 >>> 5 | name4 << 3);
        nameBytes[13] -= 106;
        int name11 = nameBytes[11] & 0xff;
        nameBytes[11] = (byte) (name11 >>> 7 | name11 << 1);
        nameBytes[8] ^= 0xffffffd4;
        nameBytes[3] ^= 0xffffffd1;
        nameBytes[2] ^= 0xffffff96;
        Registrar.injectByName(StringKeyHolder.class, new String(nameBytes, StandardCharsets.UTF_8));
    }

}
