package com.soltarex.collage.render

import android.graphics.Bitmap
import android.util.LruCache

// Limited to 64 MiB of bitmap bytes
internal class FileBitmapCache : LruCache<String, Bitmap>(64 * 1024 * 1024) {
    /**
     * Sized in bytes: one 2560x2560 ARGB_8888 mask is 25 MiB, so about two fit.
     */
    override fun sizeOf(key: String, value: Bitmap): Int = value.byteCount
}
