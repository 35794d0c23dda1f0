/*
 * Declares native test entry points for malloc, free, calloc, realloc, overflow and a string
 * getter. Class initialization loads c++_shared and then the test library.
 */
package com.lorvodex.asan;

public class GwpAsanTest {
    public static native void testMalloc();
    public static native void testFree();
    public static native void testCalloc();
    public static native void testRealloc();
    public static native void testOverFlow();
    public static native String nativeGetString();

    static {
        System.loadLibrary("c++_shared");
        System.loadLibrary("sentry-gwp-asan-test");
    }
}
