/*
 * Saves the current sticker in place through the view model under the given name. If the save
 * returns false or throws, it shows a short toast and restores the activity's draft.
 */
package app.ascii.sticker

import android.widget.Toast
import com.soltarex.dooo0t.R

class ExistingStickerSaver(
    private val scope: kotlinx.coroutines.CoroutineScope,
    private val activity: com.soltarex.dooo0t.ascii.AsciiActivity,
    private val stickerName: String
) {
    suspend operator fun invoke() {
        val ok = try {
            activity.viewModel.saveStickerInPlace(
                filesDir = activity.filesDir, stickerName = stickerName
            )
        } catch (t: Throwable) {
            // Any throwable, errors as well as exceptions, counts as a failed save instead of
            // propagating.
            false
        }
        if (!ok) {
            Toast.makeText(
                activity,
                activity.getString(R.string.i18_jar_toast_savefailed),
                Toast.LENGTH_SHORT
            ).show()
            activity.restoreDraft()
        }
    }
}
