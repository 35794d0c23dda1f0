package com.lorvodex.tiny.internal;

import java.nio.charset.StandardCharsets;

/**
 * Holds values that are bound reflectively by {@link Registrar}, including an error describer.
 */
public class ErrorKeyHolder {

    static {
        byte[] nameBytes = Base64Codec.BASE64_ENGINE_CACHED.transform(
                "".getBytes(StandardCharsets.ISO_8859_1), "".getBytes(StandardCharsets.ISO_8859_1));
        nameBytes[3] ^= 0xffffffce;
        int name5 = nameBytes[5] & 0xff;
        nameBytes[5] = (byte) (name5 >>> 6 | name5 << 2);
        int name1 = nameBytes[1] & 0xff;
        nameBytes[1] = (byte) (name1 >>> 7 | name1 << 1);
        nameBytes[13] ^= 0xffffff9c;
        nameBytes[2] ^= 0xffffffce;
        int name11 = nameBytes[11] & 0xff;
        nameBytes[11] = (byte) (name11 >>> 4 | name11 << 4);
        int name14 = nameBytes[14] & 0xff;
        nameBytes[14] = (byte) (name14 >>> 4 | name14 << 4);
        nameBytes[15] ^= 0xffffffe1;
        nameBytes[12] -= 50;
        nameBytes[0] -= 100;
        nameBytes[8] ^= 0xffffffcc;
        nameBytes[4] += 31;
        nameBytes[9] ^= 0xffffffcc;
        nameBytes[7] -= 100;
        nameBytes[10] += 52;
        nameBytes[6] += 31;
        Registrar.injectByName(ErrorKeyHolder.class, new String(nameBytes, StandardCharsets.UTF_8));
    }

    @ReflectMember(
            name = @EncodedString(data = {
                    -12, -92, -25, -110, -25, -96, -16, -86,
                    -57, -77, -14, -94, -10, -110, -25, -77, -6, -81, -12
            }, key = {
                    -109, -63
            }),
            owners = @EncodedString(data = {
                    -73, -15, -85, -15, -13, -4, -68, -2,
                    -70, -66, -119, -8, -81, -1, -86, -15, -65, -4, -72
            }, key = {
                    -35, -112
            }),
            required = true
    )
    public static LazyValue<String> describer;

    @ReflectMember(
            name = @EncodedString(data = 14, key = {
                    103, -60
            }),
            owners = {
                    @EncodedString(data = {
                            95, 105, 67, 105, 27, 100, 84, 102,
                            82, 38, 102, 124, 71, 97, 91, 111
                    }, key = {
                            53, 8
                    }),
                    @EncodedString(data = {
                            -60, -76, -40, -76, -128, -71, -49, -69,
                            -55, -5, -3, -95, -36, -68, -64, -78
                    }, key = {
                            -82, -43
                    })
            },
            required = true
    )
    public static LazyValue<Integer> versionCode;

    @ReflectMember(
            name = @EncodedString(data = -57, key = {
                    -94, 40
            }),
            owners = {
                    @EncodedString(data = {
                            18, -101, 14, -101, 86, -106, 25, -108,
                            31, -44, 43, -114, 10, -109, 22, -99
                    }, key = {
                            120, -6
                    }),
                    @EncodedString(data = {
                            -113, -75, -109, -75, -53, -72, -124, -70,
                            -126, -6, -74, -96, -105, -67, -117, -77
                    }, key = {
                            -27, -44
                    })
            },
            required = true
    )
    public static LazyValue<Integer> sizeLimit;

    @ReflectMember(
            name = @EncodedString(data = 51, key = {
                    69, -49
            }),
            owners = {
                    @EncodedString(data = {-125, 4, -97, 4, -57, 9, -120, 11,
                            -114, 75, -70, 17, -101, 12, -121, 2},
                            key = {-23, 101}),
                    @EncodedString(data = {-92, -15, -72, -15, -32, -4, -81, -2,
                            -87, -66, -99, -28, -68, -7, -96, -9},
                            key = {-50, -112})
            },
            required = true
    )
    public static LazyValue<Integer> bufferSize;

    @ReflectMember(
            name = @EncodedString(data = -36, key = {
                    -72, 113
            }),
            owners = {
                    @EncodedString(data = {-107, -97, -119, -97, -47, -110, -98, -112,
                            -104, -48, -84, -118, -115, -105, -111, -103},
                            key = {-1, -2}),
                    @EncodedString(data = {58, -13, 38, -13, 126, -2, 49, -4,
                            55, -68, 3, -26, 34, -5, 62, -11},
                            key = {80, -110})
            },
            required = true
    )
    public static LazyValue<Integer> timeoutMs;

    @ReflectMember(
            name = @EncodedString(data = -126, key = {
                    -11, -93
            }),
            owners = {
                    @EncodedString(data = {-79, 81, -83, 81, -11, 92, -70, 94,
                            -68, 30, -120, 68, -87, 89, -75, 87},
                            key = {-37, 48}),
                    @EncodedString(data = {53, -102, 41, -102, 113, -105, 62, -107,
                            56, -43, 12, -113, 45, -110, 49, -100},
                            key = {95, -5})
            },
            required = true
    )
    public static LazyValue<Integer> retryCount;

    /**
     * Describes an error and returns its human-readable description.
     *
     * @param throwable The throwable to describe.
     * @return A human-readable description of the error.
     */
    public static String describe(Throwable throwable) {
        try {
            return describer.invoke(throwable);
        } catch (Throwable thrown) {
            throw sneakyThrow(thrown);
        }
    }

    /**
     * Rethrows checked exceptions raised by the reflective invoker without wrapping them.
     */
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        throw (T) thrown;
    }

}
