package com.lorvodex.tiny.internal;

import java.nio.charset.Charset;
import java.nio.charset.StandardCharsets;

public class Base64Codec {
    @EncodedName(name = @EncodedPart(data = {-7, 55, -5, 62, -22, 49, -18, 20, -30, 32, -8, 38}, key = {-117, 82}),
            parts = {@EncodedPart(data = {20, 101, 8, 101, 80, 104, 31, 106, 25, 42, 45, 112, 12, 109, 16, 99}, key = {126, 4}),
                    @EncodedPart(data = {51, -82, 47, -82, 119, -93, 56, -95, 62, -31, 10, -69, 43, -90, 55, -88}, key = {89, -49})},
            lazy = true)
    public static Invoker<String> stringInvoker;

    public static final Transformer BASE64_ENGINE_CACHED = CipherUtils.transformer;

    public static byte[] getBytesWithCharset(String value, java.nio.charset.Charset charset) {
        return value.getBytes(charset);
    }


    @EncodedName(name = @EncodedPart(data = {1, 2, 54, 5, 20, 31, 52, 31, 7, 12, 12}, key = {117, 109}),
            parts = {},
            lazy = true)
    public static Invoker<char[]> charArrayInvoker;

    @EncodedName(name = @EncodedPart(data = {-98, -2, -118, -4, -103, -27}, key = {-8, -111}),
            parts = {@EncodedPart(data = {109, 100, 113, 100, 41, 105, 102, 107, 96, 43, 84, 113, 117, 108, 105, 98}, key = {7, 5}),
                    @EncodedPart(data = {16, -77, 33, -98, 61, -98, 101, -109, 42, -111, 44, -47, 4, -99, 33, -102, 40, -117, 112},
                            key = {75, -1})},
            lazy = true)
    public static MethodInvoker2<String> stringRefHolderTwo;

    @EncodedName(name = @EncodedPart(data = {-16, 82, -17, 75, -9}, key = {-125, 34}),
            parts = @EncodedPart(data = {-106, -28, -118, -28, -46, -23, -99, -21, -101, -85, -81, -15, -114, -20, -110, -30},
                    key = {-4, -123}),
            lazy = true)
    public static Invoker<String[]> stringArrayInvoker;

    @EncodedName(name = @EncodedPart(data = {2, 37, 0, 44, 17, 35, 21}, key = {112, 64}),
            parts = {@EncodedPart(data = {7, 47, 5, 53}, key = {100, 71}),
                    @EncodedPart(data = {-27, -104, -25, -126}, key = {-122, -16})},
            lazy = true)
    public static Invoker<String> stringByNameInvoker;

    @EncodedName(name = @EncodedPart(data = {-71, -81, -76, -76, -69, -87, -76, -77}, key = {-38, -64}),
            parts = @EncodedPart(data = {48, 7, 44, 7, 116, 10, 59, 8, 61, 72, 25, 14, 59, 20, 9, 3, 43, 19, 63, 8, 57, 3},
                    key = {90, 102}),
            lazy = true)
    public static Invoker<Boolean> charSequenceInvoker;

    @EncodedName(name = @EncodedPart(data = {-110, 17, -128, 23, -107, 22, -74, 12, -107, 13}, key = {-31, 101}),
            parts = @EncodedPart(data = {-110, 72, -114, 72, -42, 69, -103, 71, -97, 7, -85, 93, -118, 64, -106, 78},
                    key = {-8, 41}),
            lazy = true)
    public static Invoker<Boolean> booleanFlagInvoker; // 调用布尔方法

    @EncodedName(name = @EncodedPart(data = {101, 121, 122, 108, 64, 118, 109, 125, 113, 87, 111}, key = {9, 24}),
            parts = @EncodedPart(data = {-52, -118, -48, -118, -120, -121, -57, -123, -63, -59, -11, -97, -44, -126, -56, -116},
                    key = {-90, -21}),
            lazy = true)
    public static Invoker<Integer> integerInvokerStr;

    @EncodedName(name = @EncodedPart(data = {-40, -123, -53, -94, -58, -108, -38, -109}, key = {-65, -32}),
            parts = {},
            lazy = true)
    public static Invoker<byte[]> bytesInvoker;

    @EncodedName(name = @EncodedPart(data = {77, 113, 97, 111, 84, 118, 93}, key = {36, 2}),
            parts = {}, lazy = true)
    public static Invoker<Boolean> booleanInvoker;

    @EncodedName(name = @EncodedPart(data = {-2, 98, -28, 118, -19, 76, -18}, key = {-120, 3}),
            parts = @EncodedPart(data = {-117, 15, -106}, key = {-30, 97}),
            lazy = true)
    public static MethodInvoker2<String> staticStringInvoker;

    @EncodedName(name = @EncodedPart(data = {-41, 94, -58, 88, -48, 89, -51, 69, -61},
            key = {-92, 43}),
            parts = @EncodedPart(data = {-109, 118, -114}, key = {-6, 24}),
            lazy = true)
    public static Invoker<String> stringInvokerOneArg;

    @EncodedName(name = @EncodedPart(data = {17, 116, 11, 96, 2, 90, 1}, key = {103, 21}),
            parts = @EncodedPart(data = {51, 103, 47, 103, 119, 106, 56, 104, 62, 40, 22, 100, 51, 99, 58, 114},
                    key = {89, 6}),
            lazy = true)
    public static MethodInvoker2<String> staticStringInvokerAlt;

    @EncodedName(name = @EncodedPart(data = {-123, 16, -124, 13, -73, 23, -108, 22}, key = {-32, 126}),
            parts = @EncodedPart(data = {-30, 102, -2, 102, -90, 107, -23, 105, -17, 41, -37, 115, -6, 110, -26, 96},
                    key = {-120, 7}),
            lazy = true)
    public static Invoker<Boolean> booleanInvokerEquals;

    @EncodedName(name = @EncodedPart(data = {-61, -12, -34, -21}, key = {-73, -122}),
            parts = {},
            lazy = true)
    public static Invoker<String> stringTransformInvoker;

    @EncodedName(name = @EncodedPart(data = {-123, -64, -121, -55, -106, -58, -110}, key = {-9, -91}),
            parts = {@EncodedPart(data = {-116, -45, -112, -45, -56, -34, -121, -36, -127, -100, -91, -38, -121, -64, -75,
                    -41, -105, -57, -125, -36, -123, -41}, key = {-26, -78}),
                    @EncodedPart(data = {-36, 52, -64, 52, -104, 57, -41, 59, -47, 123, -11, 61, -41, 39, -27, 48, -57, 32,
                            -45, 59, -43, 48}, key = {-74, 85})},
            lazy = true)
    public static Invoker<String> stringInvokerTwoArgs;

    @EncodedName(name = @EncodedPart(data = {31, -8, 39, -8, 28, -14, 25, -44, 10, -28, 14}, key = {107, -105}),
            parts = {},
            lazy = true)
    public static Invoker<String> stringNoArgInvoker;

    @EncodedName(name = @EncodedPart(data = {-107, 98, -105, 107, -122, 100, -126, 70, -117, 107}, key = {-25, 7}),
            parts = {@EncodedPart(data = {123, -91, 103, -91, 63, -88, 112, -86, 118, -22, 66, -80, 99, -83, 127, -93},
                    key = {17, -60}),
                    @EncodedPart(data = {-64, -127, -36, -127, -124, -116, -53, -114, -51, -50, -7, -108, -40, -119, -60, -121},
                            key = {-86, -32})},
            lazy = true)
    public static Invoker<String> stringInvokerSecond;

    @EncodedName(name = @EncodedPart(data = {-101, -54, -107, -43, -103, -41, -99, -15, -105}, key = {-8, -91}),
            parts = @EncodedPart(data = {119, 70, 107, 70, 51, 75, 124, 73, 122, 9, 78, 83, 111, 78, 115, 64},
                    key = {29, 39}),
            lazy = true)
    public static Invoker<Integer> integerInvokerArg;

    @EncodedName(name = @EncodedPart(data = {-57, -46, -44, -11, -39, -61, -59, -60}, key = {-96, -73}),
            parts = @EncodedPart(data = {99, -106, 127, -106, 39, -103, 96, -104, 39, -108, 97, -106, 123, -124, 108, -125,
                    39, -76, 97, -106, 123, -124, 108, -125}, key = {9, -9}),
            lazy = true)
    public static Invoker<byte[]> charsetBytesInvoker;

    @EncodedName(name = @EncodedPart(data = {95, 79, 78, 73, 88, 72, 69, 84, 75}, key = {44, 58}),
            parts = {@EncodedPart(data = {-48, 13, -51}, key = {-71, 99}),
                    @EncodedPart(data = {114, -48, 111}, key = {27, -66})},
            lazy = true)
    public static Invoker<String> substringInvoker;

    static {
        byte[] encoded = ""
                .getBytes(StandardCharsets.ISO_8859_1);
        byte[] encodedKey = "".getBytes(StandardCharsets.ISO_8859_1);
        byte[] decoded = ByteCodec.decoder.decode(encoded, encodedKey);
        int value;
        decoded[11] -= 37;
        decoded[4] ^= 0x16;
        decoded[8] -= 37;
        decoded[3] += 22;
        decoded[7] ^= 0x25;
        value = decoded[1] & 0xff;
        decoded[1] = (byte) (value >>> 4 | value << 4);
        value = decoded[0] & 0xff;
        decoded[0] = (byte) (value >>> 5 | value << 3);
        decoded[6] ^= 0xffffffa2;
        decoded[2] += 94;
        decoded[5] ^= 0x22;
        decoded[15] += 34;
        value = decoded[14] & 0xff;
        decoded[14] = (byte) (value >>> 3 | value << 5);
        decoded[12] ^= 0xffffffa2;
        decoded[13] ^= 0x22;
        decoded[10] += 22;
        value = decoded[9] & 0xff;
        decoded[9] = (byte) (value >>> 7 | value << 1);
        ReflectFieldInjector.injectByName(Base64Codec.class, new String(decoded, StandardCharsets.UTF_8));
    }

    public static String getSubstring(Object data, int startIndex, int endIndex) throws Throwable {
        return substringInvoker.invoke(data, startIndex, endIndex);
    }

    public static boolean matchesAll(Object data, CharSequence pattern) throws Throwable {
        return charSequenceInvoker.invoke(data, pattern).booleanValue();
    }


    public static boolean equals(Object obj1, String str) throws Throwable {
        return booleanInvokerEquals.invoke(obj1, str).booleanValue();
    }

    public static byte[] byteArrayInvoker(Object obj) {
        try {
            return bytesInvoker.invoke(obj);
        } catch (Throwable th) {
            throw sneakyThrow(th);
        }
    }

    public static byte[] byteArrayInvokerCharset(Object obj, Charset charset) {
        try {
            return charsetBytesInvoker.invoke(obj, charset);
        } catch (Throwable th) {
            throw sneakyThrow(th);
        }
    }

    public static boolean booleanInvokerFlag(Object obj) {
        try {
            return booleanInvoker.invoke(obj).booleanValue();
        } catch (Throwable th) {
            throw sneakyThrow(th);
        }
    }

    public static String[] invokeStringArray(Object obj, String value) throws Throwable {
        return stringArrayInvoker.invoke(obj, value);
    }

    public static String stringValue(Object obj) {
        try {
            return stringNoArgInvoker.invoke(obj);
        } catch (Throwable th) {
            throw sneakyThrow(th);
        }
    }

    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
