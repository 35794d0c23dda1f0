/*
 * Renders the activity's current editor state to an export bitmap on the Default dispatcher,
 * keeping the configured background, and returns null when no source is loaded.
 */
package app.ascii.sticker

import android.graphics.Bitmap
import com.soltarex.dooo0t.ascii.AsciiActivity
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

class DownloadImageJob(private val activity: AsciiActivity) : suspend () -> Bitmap? {
    override suspend fun invoke(): Bitmap? {
        return withContext(Dispatchers.Default) {
            ExportBitmapRenderer(activity.viewModelRef(), false).render()
        }
    }
}
