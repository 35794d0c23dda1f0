/*
 * Holds the fixed query settings for reading images and videos from the MediaStore Files table on
 * the external volume. It has no methods, only fields: the table URI, a projection that depends on
 * the Android version, and media-type values as strings. The projection changes with the SDK
 * level, so code that reads a cursor should find columns by name rather than by position.
 */
package com.soltarex.album.dataloader.main

import android.content.Context
import android.net.Uri
import android.os.Build
import android.provider.MediaStore
import app.query.FavoriteQuery

class MediaLoader(context: Context) {

    /**
     * Exposed with JvmField so Java callers read the field directly instead of through a getter.
     */
    @JvmField val context: Context = context

    // 读取全部图片视频时：TYPE_IMAGE 1   TYPE_VIDEO 3
    // 读取全部图片时：TYPE_IMAGE 1，读取全部视频时：TYPE_VIDEO 3

    @JvmField val contentUri: Uri = MediaStore.Files.getContentUri("external")

    init {
        // Value is read but not used.
        @Suppress("UNUSED_VARIABLE")
        val favoriteColumns = FavoriteQuery.columns
    }

    /**
     * IS_FAVORITE only exists from Android 11 (R, API 30), so older builds leave it out. That
     * gives 13 columns on R and later and 12 before it, and every column after HEIGHT moves by
     * one; DATE_ADDED is index 9 on R but index 8 earlier.
     */
    @JvmField val projection = if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.R) {
        arrayOf(
            MediaStore.Files.FileColumns._ID,           // 唯一标识
            MediaStore.Files.FileColumns.DISPLAY_NAME,  // 文件名
            MediaStore.Files.FileColumns.DATA,          // 文件绝对路径（废弃）
            MediaStore.Files.FileColumns.MIME_TYPE,     // MIME类型
            MediaStore.Files.FileColumns.SIZE,          // 文件大小（字节）
            MediaStore.Files.FileColumns.DURATION,      // 视频时长（毫秒，图片为0）
            MediaStore.Files.FileColumns.WIDTH,         // 宽度（像素）
            MediaStore.Files.FileColumns.HEIGHT,        // 高度（像素）
            MediaStore.Files.FileColumns.IS_FAVORITE,   // 是否收藏（1=收藏，0=未收藏）
            MediaStore.Files.FileColumns.DATE_ADDED,    // 添加时间（时间戳）
            MediaStore.Files.FileColumns.DATE_MODIFIED, // 修改时间（时间戳）
            MediaStore.Files.FileColumns.DATE_TAKEN,    // 拍摄时间（时间戳，图片/视频）
            MediaStore.Files.FileColumns.ORIENTATION,   // 方位角
        )
    } else {
        arrayOf(
            MediaStore.Files.FileColumns._ID,           // 唯一标识
            MediaStore.Files.FileColumns.DISPLAY_NAME,  // 文件名
            MediaStore.Files.FileColumns.DATA,          // 文件绝对路径（废弃）
            MediaStore.Files.FileColumns.MIME_TYPE,     // MIME类型
            MediaStore.Files.FileColumns.SIZE,          // 文件大小（字节）
            MediaStore.Files.FileColumns.DURATION,      // 视频时长（毫秒，图片为0）
            MediaStore.Files.FileColumns.WIDTH,         // 宽度（像素）
            MediaStore.Files.FileColumns.HEIGHT,        // 高度（像素）
            MediaStore.Files.FileColumns.DATE_ADDED,    // 添加时间（时间戳）
            MediaStore.Files.FileColumns.DATE_MODIFIED, // 修改时间（时间戳）
            MediaStore.Files.FileColumns.DATE_TAKEN,    // 拍摄时间（时间戳，图片/视频）
            MediaStore.Files.FileColumns.ORIENTATION,   // 方位角
        )
    }

    /**
     * Stored as strings because ContentResolver selection arguments are String arrays; this one
     * holds both the image and the video type for a query that covers both.
     */
    @JvmField val mediaTypes: Array<String>? = arrayOf(
        MediaStore.Files.FileColumns.MEDIA_TYPE_IMAGE.toString(),
        MediaStore.Files.FileColumns.MEDIA_TYPE_VIDEO.toString()
    )

    /**
     * Single-type version for reading images only.
     */
    @JvmField val imageTypes: Array<String> =
        arrayOf(MediaStore.Files.FileColumns.MEDIA_TYPE_IMAGE.toString())
    /**
     * Single-type version for reading videos only.
     */
    @JvmField val videoTypes: Array<String> =
        arrayOf(MediaStore.Files.FileColumns.MEDIA_TYPE_VIDEO.toString())


}
