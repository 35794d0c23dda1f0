package transition

import android.graphics.Bitmap
import android.view.View
import android.view.animation.AccelerateDecelerateInterpolator
import app.imagecache.BitmapLruCache
import app.media3.MediaMetadata
import com.soltarex.album.api.data.Item
import com.soltarex.album.preview.view.CoordinateInfo
import com.soltarex.album.preview.view.MaterialPreviewActivity

/** The opening transition of a preview page, from the picked thumbnail to the full page. */
object PreviewTransitions {

    /**
     * A page that shows no image yet first gets the thumbnail the picker cached under the item's
     * content URI. The page then starts at the thumbnail's place on screen (info.coordinate, its
     * top-left, and info's size), scaled by [scale], and grows back to its own place in 250 ms.
     */
    @JvmStatic
    fun animateScaleIn(
        activity: MaterialPreviewActivity,
        view: View,
        info: CoordinateInfo,
        cache: BitmapLruCache?,
        scale: Float,
        item: MediaMetadata,
        hasImage: () -> Any?,
        showBitmap: (Bitmap) -> Any?,
    ) {
        if (hasImage() != true) {
            val key = (item as? Item)?.getFileCompat()?.contentUri
            (cache?.map?.get(key) as? Bitmap)?.let { showBitmap(it) }
        }
        view.post {
            val location = IntArray(2)
            view.getLocationOnScreen(location)
            view.translationX = info.coordinate.x + info.materialWidth / 2f - (location[0] + view.width / 2f)
            view.translationY = info.coordinate.y + info.materialHeight / 2f - (location[1] + view.height / 2f)
            view.scaleX = scale
            view.scaleY = scale
            view.animate().scaleX(1f).scaleY(1f).translationX(0f).translationY(0f)
                .setDuration(250).setInterpolator(AccelerateDecelerateInterpolator()).start()
        }
    }
}
