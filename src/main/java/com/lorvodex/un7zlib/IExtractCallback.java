/*
 * Receives extraction events: file count, start, per-entry progress, success (which may throw
 * IOException) and error code.
 */
package com.lorvodex.un7zlib;

import java.io.IOException;

public interface IExtractCallback {

    void onGetFileNum(int fileNum);

    void onStart();

    void onProgress(String name, String destPath, long total);

    void onSucceed() throws IOException;

    void onError(int code, String message);
}
