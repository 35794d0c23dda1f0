/*
 * Declares native methods that take file descriptors or paths, plus a public static fdLimit
 * starting at -1.
 */
package com.lorvodex.scalpel.memory.fd;

/**
 * Bridge of Dump FD
 *
 */
public class FDDumpBridge {

    private static native int resizeFDLimit();
    public static native String getFdPathNameNative(String fd);
    public static native int fdCloseNative(int fd);

    public static int fdLimit = -1;

}
