/*
 * Holds query settings for video albums: the external files URI, a result layout with an extra
 * count column, a single selection argument for the video media type, and a newest-first sort.
 */
package com.soltarex.album.dataloader.loader

import android.content.Context
import android.net.Uri
import android.provider.MediaStore

class VideoAlbumLoader(val context: Context) {
    val contentUri: Uri = MediaStore.Files.getContentUri("external")
    val projection = arrayOf(
        MediaStore.MediaColumns._ID,
        MediaStore.MediaColumns.BUCKET_ID,
        MediaStore.MediaColumns.BUCKET_DISPLAY_NAME,
        MediaStore.MediaColumns.DATA,
        "count"
    )
    val selectionArgs =
        arrayOf(
            MediaStore.Files.FileColumns.MEDIA_TYPE_VIDEO.toString()
        )
    /**
     * Gives a sort clause of the form "date_modified DESC", so the newest item comes first.
     */
    val sortOrder = "${MediaStore.Files.FileColumns.DATE_MODIFIED} DESC"
}
