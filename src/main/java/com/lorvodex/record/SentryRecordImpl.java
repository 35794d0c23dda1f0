/*
 * Declares static native methods: initialization from app id, version and DSN, and a test call.
 */
package com.lorvodex.record;

public class SentryRecordImpl {

    public static native void nativeInit(String appId, String appVersion, String dsn);

    public static native void nativeTestRecord();
}
