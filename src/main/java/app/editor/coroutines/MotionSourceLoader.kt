/*
 * Runs parseBrataVio on the IO dispatcher so the calling coroutine suspends instead of blocking,
 * and passes back its nullable result, which loadBrataVioFromUri treats as a parse failure.
 */
package app.editor.coroutines

import android.net.Uri
import com.soltarex.dooo0t.editor.DotEditorActivity
import com.soltarex.dooo0t.media.motion.parseBrataVio
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import motion.PreviewImageSource

suspend fun DotEditorActivity.motionSourceLoader(mediaUri: Uri, fileName: String): PreviewImageSource? =
    withContext(Dispatchers.IO) {
        parseBrataVio(this@motionSourceLoader, mediaUri, fileName)
    }
