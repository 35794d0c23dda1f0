package com.lorvodex.library.videoedit.utils;

import com.lorvodex.library.videoedit.engine.XavEngine;
import com.lorvodex.library.videoedit.media.XavAVFileInfo;

import log.Logger2;

/**
 * Blocking lookup of audio/video file info through native code.
 */
public class XavAVFileInfoUtil {
    /**
     * Zero value for the native flags argument.
     */
    public static final int DEFAULT_FLAGS = 0;

    static {
        try {
            System.loadLibrary("c++_shared");
        }
        catch (Throwable e) {
        }
        try {
            System.loadLibrary("InsightWrapper");
        }
        catch (Throwable e) {

        }

        try {
            System.loadLibrary("zeusEngine");
        }
        catch (Throwable e) {

        }

        try {
            System.loadLibrary("ares");
        }
        catch (Throwable e) {
        }
    }

    // The function is used to get file path video info
    // This funcion will block the thread until get the info, user can use this funcion async
    private static boolean nativeGetAVFileInfoFromFile(String fileName, XavAVFileInfo saver, int flags) { return XavEngine.probe(fileName, saver, flags); }
    // The function is used to clear the AV file info cache
    private static native void nativeClearAVFileInfoCache();


    /**
     * get file info from file path, it will block the thread until get the info
     * @param fileName file name
     * @param direction the direction of file function
     * @return file info, null if native call fails
     */
    public static XavAVFileInfo getAVFileInfoFromFile(String fileName, XavAVFileInfo.IoDirection direction) {
        // A new holder each call; the native code fills it in.
        XavAVFileInfo saver = new XavAVFileInfo();

        // The direction enum reaches native code only as its int value.
        boolean ret = nativeGetAVFileInfoFromFile(fileName, saver, direction.getValue());
        // On failure the partly filled holder is dropped, so callers must check for null.
        if (!ret) {
            Logger2.error("XavAVFileInfoUtil", "getAVFileInfoFromFile native error");
            return null;
        }
        return saver;
    }
}
