/*
 * Decodes an image file and sets it as a custom player sticker centered in the photo rect. It is
 * sized to fit within 85% of the rect while keeping the image's aspect ratio.
 */
package app.music.handlers

import android.graphics.BitmapFactory
import android.graphics.PointF
import app.headphone.MusicStickerTransform
import com.soltarex.music.state.copy
import com.soltarex.music2.MusicActivity
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

class LoadPlayerBitmapJob(
    private val activity: MusicActivity,
    private val path: String
) {
    suspend fun run() {
        val bitmap = withContext(Dispatchers.IO) { BitmapFactory.decodeFile(path) }
        if (bitmap != null) {
            val density = activity.resources.displayMetrics.density
            val state = activity.viewModel.state
            val rect = state.photoRect
            val width = rect.width()
            val height = rect.height()
            // When the photo rect is empty, nothing is applied and the decoded bitmap is dropped.
            if (width <= 0f || height <= 0f) return
            val ratio = if (bitmap.height > 0) bitmap.width.toFloat() / bitmap.height else 1f
            val maxWidth = width * 0.85f
            val maxHeight = height * 0.85f
            val w: Float
            val h: Float
            // When the box is wider than the image, height is the limiting side. For a 200x100
            // rect and a square image, the box is 170x85, and 2 > 1 gives h = 85 and w = 85.
            if (maxWidth / maxHeight > ratio) {
                h = maxHeight
                w = h * ratio
            } else {
                w = maxWidth
                h = w / ratio
            }
            // This is half the fitted width as a fraction of the rect width: 85 * 0.5 / 200 =
            // 0.2125.
            val widthNorm = w * 0.5f / width
            activity.viewModel.updateState {
                it.copy(
                    customPlayerBitmap = bitmap,
                    hasPlayer = true,
                    playerTransform = MusicStickerTransform(PointF(0.5f, 0.5f), widthNorm, 0f, 8)
                )
            }
        }
    }
}
