package com.soltarex.collage.render

import android.graphics.Bitmap
import android.util.LruCache

// Limited to 16 MiB of bitmap bytes
internal class AssetBitmapCache : LruCache<String, Bitmap>(16 * 1024 * 1024) {
    /**
     * Sized in bytes, so a single bitmap over 16 MiB is evicted right after put.
     */
    override fun sizeOf(key: String, value: Bitmap): Int = value.byteCount
}
