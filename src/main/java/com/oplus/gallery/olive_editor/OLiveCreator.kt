/*
 * Interface for writing video data into an image. create chooses an implementation from the file
 * path: a JPEG extension gives JpegOLiveCreatorImpl, and any other path logs a warning and returns
 * null. Callers must handle null before calling setVideoData.
 */
package com.oplus.gallery.olive_editor

import android.content.Context
import android.util.Log
import app.image2.ImageFormats
import olive.jpeg.JpegOLiveCreatorImpl
import java.io.InputStream

interface OLiveCreator {
    companion object {
        private const val TAG = "OLIVE.OLiveCreator"

        @JvmStatic
        fun create(context: Context, path: String): OLiveCreator? {
            return when {
                // endsWith is case-sensitive, so "IMG.JPG" matches only if jpegExtensions contains
                // that exact casing.
                ImageFormats.jpegExtensions.any { path.endsWith(it) } -> {
                    JpegOLiveCreatorImpl(context, path)
                }

                else -> {
                    Log.w(TAG, "do not support this mime type")
                    null
                }
            }
        }
    }

    /**
     * 初始化数据：
     * dataStream: 视频流数据
     * mimeType: 视频的MIME类型
     * duration: 视频的duration
     * ownerID:  OLive拥有者ID
     */
    fun setVideoData(
        dataStream: InputStream,
        mimeType: String = "video/mp4",
        duration: Long = 0L,
        ownerID: String,
        forceUpdateOwnerID: Boolean = true
    ): Int

}
