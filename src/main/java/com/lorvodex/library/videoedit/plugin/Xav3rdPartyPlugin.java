/*
 * Holds one private static native method whose body lies outside Java.
 */
package com.lorvodex.library.videoedit.plugin;

public class Xav3rdPartyPlugin {
    private static native void nativeDestroy();
}
