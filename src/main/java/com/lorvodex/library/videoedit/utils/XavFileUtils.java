package com.lorvodex.library.videoedit.utils;

import android.graphics.Bitmap;
import android.os.Environment;

import com.lorvodex.library.videoedit.define.XavCompileConfig;

public class XavFileUtils {
    static {
        Environment.getExternalStorageDirectory();
    }

    /**
     * @INTERNAL
     * @brief c库获取fd描述符
     * @param path 文件名
     * @return path的fd,如果文件不能打开，返回-1；不是文件的情况也返回-1；不存在文件返回-1
     */
    // The function is used to get system source fd value
    private static native int nativeGetFdFromUri(String path);

    /**
     * @INTERNAL
     * @brief 剩余空间的获取方法，包含内外存
     * @return 反回剩余空间byte，单位是B
     */
    private static native long nativeGetFreeDiskStorage();

    /**
     * Passes the byte count, target path, duration, video bitrate and type together with the
     * compile config.
     */
    private static native boolean nativeIsEnoughDiskSpace(long bytes, String path, long duration, long vbps, int type, XavCompileConfig config);

    /**
     * Scales the source bitmap at its given size into the destination bitmap at its own size.
     */
    private static native int nativeScaleBitmap(Bitmap bitmap, int width, int height, Bitmap dest_bitmap, int dest_width, int dest_height);
}
