/*
 * Completes the re-edit flow in three steps. It renders the export bitmap on Dispatchers.Default,
 * then writes it to a cache file on Dispatchers.IO. Finally it returns the file path to the caller
 * as RESULT_OK and finishes without a transition. If either step yields null, the save-failed
 * toast is shown and the method returns early, so the activity stays open and no result is set.
 */
package app.ascii.sticker

import android.app.Activity
import android.content.Intent
import android.widget.Toast
import com.soltarex.dooo0t.R
import com.soltarex.dooo0t.ascii.AsciiActivity
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

internal class FinishReEditCoroutine(private val activity: AsciiActivity) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        val model = activity.viewModel
        val bitmap = withContext(Dispatchers.Default) { ExportBitmapRenderer(model, true).render() }
        if (bitmap == null) {
            Toast.makeText(activity, activity.getString(R.string.i18_jar_toast_savefailed), Toast.LENGTH_SHORT).show()
            return
        }
        val path = withContext(Dispatchers.IO) { SaveReEditBitmapCoroutine(activity, bitmap).save() }
        if (path == null) {
            Toast.makeText(activity, activity.getString(R.string.i18_jar_toast_savefailed), Toast.LENGTH_SHORT).show()
            return
        }
        // The result carries only the file path, not the bitmap itself.
        activity.setResult(Activity.RESULT_OK, Intent().putExtra("extra_ascii_result_reedit_bitmap_path", path))
        // Disable finish-activity animations (no slide / fade transition).
        activity.overridePendingTransition(0, 0)
        activity.finish()
    }
}
