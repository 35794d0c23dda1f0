package com.lorvodex.tiny.internal;

import java.nio.charset.StandardCharsets;

import okhttp3.Request;

public class RequestBuilderAccess {

    @EncodedName(name = @EncodedPart(data = {
            -35, -92, -50
    }, key = {
            -70, -63
    }),
            parts = {},
            lazy = true)
    public static Invoker<Request.Builder> builderEmpty;

    @EncodedName(name = @EncodedPart(data = {
            -52, 88, -59, 89, -63, 79
    }, key = {
            -92, 61
    }),
            parts = {
                    @EncodedPart(data = {
                            -41, 55, -53, 55, -109, 58, -36, 56, -38, 120, -18, 34, -49, 63, -45, 49
                    }, key = {
                            -67, 86
                    }),
                    @EncodedPart(data = {
                            -100, -66, -128, -66, -40, -77, -105, -79, -111, -15, -91, -85, -124, -74, -104, -72
                    }, key = {
                            -10, -33
                    })
            },
            lazy = true)
    public static Invoker<Request.Builder> builderPlain;

    @EncodedName(name = @EncodedPart(data = {
            -36, 62, -33, 37
    }, key = {
            -84, 81
    }),
            parts = @EncodedPart(data = {
                    24, -1, 31, -32, 3, -28, 68, -70, 37, -15, 6, -31, 18, -25, 3, -42, 24, -16, 14
            }, key = {
                    119, -108
            }),
            lazy = true)
    public static Invoker<Request.Builder> builderWithBody;

    @EncodedName(name = @EncodedPart(data = {
            -51, -112, -58, -119, -53
    }, key = {
            -81, -27
    }),
            parts = {},
            lazy = true)
    public static Invoker<Request> requestBuilt; // 构建 Request 对象

    @EncodedName(name = @EncodedPart(data = {
            -38, -45, -61
    }, key = {
            -81, -95
    }),
            parts = @EncodedPart(data = {
                    -104, 33, -124, 33, -36, 44, -109, 46, -107, 110, -95, 52, -128, 41, -100, 39
            }, key = {
                    -14, 64
            }),
            lazy = true)
    public static Invoker<Request.Builder> builderWithUrl;


    static {
        byte[] encoded = ""
                .getBytes(StandardCharsets.ISO_8859_1);
        byte[] encodedKey = "".getBytes(StandardCharsets.ISO_8859_1);
        byte[] decoded = ByteCodec.decoder.decode(encoded, encodedKey);
        for (int index = 0; index < 23; index++) {
            decoded[index] ^= 0x3e;
        }
        ReflectFieldInjector.injectByName(RequestBuilderAccess.class, new String(decoded, StandardCharsets.UTF_8));
    }


    public static Request.Builder newRequestBuilder(Object obj, String url, String method) throws Throwable {
        return builderPlain.invoke(obj, url, method);
    }

    public static Request buildRequest(Object obj) throws Throwable {
        return requestBuilt.invoke(obj);
    }

}
