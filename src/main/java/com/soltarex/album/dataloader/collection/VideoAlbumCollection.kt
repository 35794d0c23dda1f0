/*
 * Holds a context plus a video-album loader and a cursor callback, both nullable and set by
 * callers.
 */
package com.soltarex.album.dataloader.collection

import android.content.Context

import app.query.CursorCallback
import com.soltarex.album.dataloader.loader.VideoAlbumLoader

class VideoAlbumCollection(val context: Context) {
    var dataCache: CursorCallback? = null
    // 媒体表加载器
    var loader: VideoAlbumLoader? = null
}
