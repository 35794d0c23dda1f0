/*
 * Implements a suspend function type that renders the sticker composition on Dispatchers.Default,
 * off the caller's thread, and returns the composed bitmap.
 */
package app.ascii.sticker

import android.graphics.Bitmap
import com.soltarex.dooo0t.ascii.AsciiComposerActivity
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

internal class DownloadCompositionCoroutine(private val bitmap: Bitmap, private val activity: AsciiComposerActivity) : suspend () -> Bitmap {
    override suspend fun invoke(): Bitmap = withContext(Dispatchers.Default) { CompositionRenderCoroutine(bitmap, activity).render() }
}
