package com.lorvodex.tiny.internal;

import okhttp3.RequestBody;

/**
 * A holder of the tiny SDK whose source is absent: only the members its callers use, each
 * standing for the SDK's native part, which this project does not hold.
 */
public final class RequestFields {

    public static Invoker<RequestBody> bodyHolder;

    public static Invoker<Boolean> enabledFlag;

    public static Invoker<Boolean> visibleFlag;

    public static Invoker<Object> voidResult;
}
