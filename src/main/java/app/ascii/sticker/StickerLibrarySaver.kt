/*
 * Saves the current sticker through the view model. On success it toasts, opens the library
 * activity without animation and finishes the editor. Otherwise it toasts a failure and stays
 * open.
 */
package app.ascii.sticker

import android.content.Intent
import android.widget.Toast
import kotlinx.coroutines.CoroutineScope
import com.soltarex.dooo0t.R
import com.soltarex.dooo0t.ascii.AsciiLibraryActivity

class StickerLibrarySaver(private val activity: com.soltarex.dooo0t.ascii.AsciiActivity) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        // A thrown error becomes null, so it takes the same failure branch as a null result.
        val saved = try {
            activity.viewModel.saveCurrentSticker(filesDir = activity.filesDir)
        } catch (t: Throwable) {
            null
        }
        if (saved != null) {
            Toast.makeText(
                activity,
                activity.getString(R.string.i18_jar_toast_saved),
                Toast.LENGTH_SHORT
            ).show()
            val intent = Intent(activity, AsciiLibraryActivity::class.java)
            // REORDER_TO_FRONT brings an existing library instance forward instead of stacking a
            // new one.
            intent.addFlags(
                Intent.FLAG_ACTIVITY_REORDER_TO_FRONT or Intent.FLAG_ACTIVITY_NO_ANIMATION
            )
            activity.startActivity(intent)
            @Suppress("DEPRECATION")
            activity.overridePendingTransition(0, 0)
            activity.finish()
        } else {
            Toast.makeText(
                activity,
                activity.getString(R.string.i18_jar_toast_savefailed),
                Toast.LENGTH_SHORT
            ).show()
        }
    }
}
