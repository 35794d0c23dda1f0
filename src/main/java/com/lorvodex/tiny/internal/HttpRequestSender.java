package com.lorvodex.tiny.internal;

import config.BuildInfo;
import android.text.TextUtils;

import java.io.IOException;
import java.net.URL;
import java.nio.charset.StandardCharsets;
import java.util.Map;
import java.util.concurrent.atomic.AtomicLong;

import okhttp3.HttpUrl;
import okhttp3.MediaType;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.RequestBody;

import okio.Buffer;

public class HttpRequestSender {
    public static final OkHttpClient httpClient;

    static {
        try {
            AtomicLong ai = new AtomicLong(1);
            OkHttpClient.Builder cb = new OkHttpClient.Builder();
            httpClient = OkHttpClientAccessor.okHttpClientInvoker.invoke(cb);
        } catch (Throwable throwable) {
            throw sneakyThrow(throwable);
        }
    }

    public static byte[] sendRequest(boolean secure, boolean isGet, String url, String mediaType, byte[] body, Map<String, String> headers) throws IOException {
        try {
            Request request;
            if (isGet) {
                Request.Builder requestBuilder = new Request.Builder();
                requestBuilder = RequestBuilderAccess.builderWithUrl.invoke(requestBuilder, url);
                request = RequestBuilderAccess.buildRequest(RequestBuilderAccess.builderEmpty.invoke(requestBuilder));
            } else {
                Request.Builder requestBuilder = new Request.Builder();
                requestBuilder = RequestBuilderAccess.builderWithUrl.invoke(requestBuilder, url);
                MediaType mt = MediaTypeHolder.mediaType.invoke(mediaType);
                if (body == null) {
                    body = new byte[]{};
                }
                RequestBody rb = RequestFields.bodyHolder.invoke(mt, body);
                request = RequestBuilderAccess.buildRequest(RequestBuilderAccess.builderWithBody.invoke(requestBuilder, rb));
            }
            Request.Builder reqBuilder = OkHttpHandles.requestBuilderHandle.invoke(request);
            Buffer reqBuffer = new Buffer();
            RequestBody reqBody = OkHttpHandles.requestBodyHandle.invoke(request);
            if (reqBody != null && !RequestFields.enabledFlag.invoke(reqBody) && !RequestFields.visibleFlag.invoke(reqBody)) {
                RequestFields.voidResult.invoke(reqBody, reqBuffer);
            }
            String requestMethod = OkHttpHandles.stringHandle.invoke(request);
            HttpUrl reqUrl = OkHttpHandles.httpUrlHandle.invoke(request);
            String finalRequestUrl = StringKeyHolder.stringKey.invoke(reqUrl);
            byte[] requestByte = reqBuffer.readByteArray();
            int visitCount = BuildInfo.visitCount;
            URL endpoint = new URL(finalRequestUrl);
            String domain = endpoint.getHost();
            String pathSegment = endpoint.getPath();
            String query = endpoint.getQuery();
            String groupKey = pathSegment;
            if (TextUtils.isEmpty(groupKey)) {
                byte[] prefix = CipherUtils.engine.transform("".getBytes(StandardCharsets.ISO_8859_1), "".getBytes(StandardCharsets.ISO_8859_1));
                prefix[0] ^= 0x1b;
                groupKey = new String(prefix, StandardCharsets.UTF_8) + endpoint.getHost();
            }
            throw null;
        } catch (Throwable throwable) {
            throw sneakyThrow(throwable);
        }
    }

    // Rethrows a checked exception without declaring it.
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
