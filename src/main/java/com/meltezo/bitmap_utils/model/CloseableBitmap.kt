/*
 * Bundles a decoded Bitmap with its ImageRequest and optional Fresco data source, so that one
 * close call releases both.
 */
package com.meltezo.bitmap_utils.model

import android.graphics.Bitmap
import com.facebook.common.references.CloseableReference
import com.facebook.imagepipeline.image.CloseableImage
import com.facebook.imagepipeline.request.ImageRequest
import com.meltezo.bitmap_utils.XhsBitmapUtils
import com.facebook.datasource.DataSource
import java.io.Closeable

class CloseableBitmap(
    val bitmap: Bitmap,
    val request: ImageRequest,
    val dataSource: DataSource<CloseableReference<CloseableImage>>?,
) : Closeable {
    override fun close() {
        // The data source is closed only when present, but the request is handed to
        // removeBitmapFromMemoryCache on every close.
        dataSource?.close()
        XhsBitmapUtils.removeBitmapFromMemoryCache(request)
    }
}
