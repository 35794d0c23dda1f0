package com.lorvodex.tiny.internal;

import okhttp3.Request.Builder;

import okhttp3.RequestBody;

import okhttp3.HttpUrl;

/**
 * A holder of the tiny SDK whose source is absent: only the members its callers use, each
 * standing for the SDK's native part, which this project does not hold.
 */
public final class OkHttpHandles {

    public static Invoker<HttpUrl> httpUrlHandle;

    public static Invoker<RequestBody> requestBodyHandle;

    public static Invoker<Builder> requestBuilderHandle;

    public static Invoker<String> stringHandle;
}
