/*
 * Decodes an image file on the IO dispatcher and stores its centered square crop as the cover
 * image in the view model state.
 */
package app.music.handlers

import android.graphics.BitmapFactory
import com.soltarex.music2.MusicActivity
import com.soltarex.music.state.copy
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import kotlin.math.min

class LoadCoverBitmapJob(
    private val activity: MusicActivity,
    private val path: String
) {
    suspend fun run() {
        val bitmap = withContext(Dispatchers.IO) { BitmapFactory.decodeFile(path) }
        // decodeFile returns null for a file it cannot decode, and the state is then left
        // unchanged.
        if (bitmap != null) {
            activity.viewModel.updateState {
                val size = min(bitmap.width, bitmap.height)
                // For a 400x300 bitmap, size is 300, left is 50 and top is 0.
                val left = (bitmap.width - size) / 2
                val top = (bitmap.height - size) / 2
                it.copy(coverImage = android.graphics.Bitmap.createBitmap(bitmap, left, top, size, size))
            }
        }
    }
}
