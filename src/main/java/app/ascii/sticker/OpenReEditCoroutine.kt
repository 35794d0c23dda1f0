/*
 * Writes the current background bitmap through a writer on Dispatchers.IO. It then launches the
 * given intent through the activity's result launcher with no transition. The background path
 * extra is added only when the writer returns a path. hasChanges is cleared before launch whether
 * or not the write worked.
 */
package app.ascii.sticker

import android.content.Intent
import android.graphics.Bitmap
import com.soltarex.dooo0t.ascii.AsciiComposerActivity
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

internal class OpenReEditCoroutine(private val activity: AsciiComposerActivity, private val bitmap: Bitmap, private val intent: Intent) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        @Suppress("UNCHECKED_CAST")
        val path = withContext(Dispatchers.IO, ReEditBackgroundWriter(bitmap, activity, null) as suspend CoroutineScope.() -> String?)
        activity.hasChanges = false
        if (path != null) {
            intent.putExtra("extra_ascii_reedit_bg_path", path)
        }
        activity.resultLauncher.launch(intent)
        activity.overridePendingTransition(0, 0)
    }
}
