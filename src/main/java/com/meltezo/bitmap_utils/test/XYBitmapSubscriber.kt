package com.meltezo.bitmap_utils.test

import android.graphics.Bitmap
import com.facebook.common.references.CloseableReference
import com.facebook.imagepipeline.image.CloseableBitmap
import com.facebook.imagepipeline.image.CloseableImage
import com.facebook.datasource.BaseDataSubscriber
import com.facebook.datasource.DataSource

/**
 * @param copyBitmap Boolean 是否复制一份bitmap
 */
abstract class XYBitmapSubscriber(private val copyBitmap: Boolean = true) :
    BaseDataSubscriber<CloseableReference<CloseableImage>>() {
    override fun onNewResultImpl(dataSource: DataSource<CloseableReference<CloseableImage>>) {
        // Intermediate results are ignored; only the finished result reaches the subclass.
        if (!dataSource.isFinished) return
        val imageRef: CloseableReference<CloseableImage>? = dataSource.result
        // A non-bitmap image gives null here and is reported as a failure.
        val bitmap: Bitmap? =
            if (imageRef != null && imageRef.get() is CloseableBitmap) (imageRef.get() as CloseableBitmap).underlyingBitmap else null
        try {
            // 1. Check that the bitmap is valid.
            if (bitmap == null || bitmap.isRecycled) {
                // 2. For some reason, the bitmap has been recycled.
                onFailureImpl(dataSource)
            } else {
                // 3. The bitmap has NOT been recycled yet.
                if (copyBitmap) {
                    // 4. We want to get a copy of the bitmap.
                    onNewResultImpl(bitmap.copy(bitmap.config ?: Bitmap.Config.ARGB_8888, bitmap.isMutable))
                } else {
                    // 5. We do NOT want to get a copy of the bitmap.
                    onNewResultImpl(bitmap)
                }
            }
        } catch (tr: Throwable) {
            // 6. If we catch an OOM or a Runtime exception we simply mark it as a failure.
            onFailureImpl(tr)
        } finally {
            // The reference is closed on every path after the callback, so with copyBitmap false
            // the bitmap must not be kept past onNewResultImpl.
            CloseableReference.closeSafely(imageRef)
        }
    }

    abstract fun onNewResultImpl(bitmap: Bitmap)

    /**
     * Also reached for a finished result with no usable bitmap, where failureCause can be null.
     */
    override fun onFailureImpl(dataSource: DataSource<CloseableReference<CloseableImage>>) {
        onFailureImpl(dataSource.failureCause)
    }

    abstract fun onFailureImpl(throwable: Throwable?)
}
