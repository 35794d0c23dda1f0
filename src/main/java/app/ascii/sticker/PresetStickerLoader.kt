/*
 * Loads a bundled preset sticker. It decodes the named drawable off the main thread, resolves a
 * display title, then passes the bitmap, title and render config to the view model. The config is
 * looked up by upper-cased key in the preset package. It falls back to default settings when the
 * key is blank, the package is not loaded, or the key is absent. A missing bitmap aborts with a
 * toast and a draft restore before any config lookup.
 */
package app.ascii.sticker

import android.graphics.BitmapFactory
import android.widget.Toast
import app.ascii.AsciiRenderConfig
import com.soltarex.dooo0t.R
import java.util.Locale
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

class PresetStickerLoader(
    private val scope: kotlinx.coroutines.CoroutineScope,
    private val activity: com.soltarex.dooo0t.ascii.AsciiActivity,
    private val drawableName: String,
    private val titleResId: Int,
    private val presetKey: String
) {
    suspend operator fun invoke() {
        val bitmap = PresetBitmapLoader(activity, drawableName)()
        // A zero id means no title, and a failed lookup also gives an empty string, so both fall
        // back to ascii_title below.
        val stickerName = if (titleResId != 0) {
            runCatching { activity.getString(titleResId) }.getOrNull() ?: ""
        } else ""
        val displayName = if (stickerName.isBlank()) {
            activity.getString(R.string.ascii_title)
        } else stickerName

        if (bitmap == null) {
            Toast.makeText(
                activity,
                activity.getString(R.string.i18_jar_toast_savefailed),
                Toast.LENGTH_SHORT
            ).show()
            activity.restoreDraft()
            return
        }

        val config = PresetConfigLoader(activity, presetKey)()
        if (config != null) {
            activity.viewModel.updateSticker(sourceBitmap = bitmap, name = displayName, config = config)
        } else {
            activity.viewModel.updateSticker(sourceBitmap = bitmap, name = displayName, config = AsciiRenderConfig())
        }
    }

    class PresetBitmapLoader(
        private val activity: com.soltarex.dooo0t.ascii.AsciiActivity,
        private val drawableName: String
    ) {
        suspend operator fun invoke() =
            withContext(Dispatchers.IO) {
                try {
                    val id = activity.resources.getIdentifier(
                        drawableName,
                        "drawable",
                        activity.packageName
                    )
                    // getIdentifier returns 0 when no drawable of that name exists, so decoding is
                    // skipped. decodeResource can itself return null when decoding fails.
                    if (id != 0) BitmapFactory.decodeResource(activity.resources, id)
                    else null
                } catch (t: Throwable) {
                    null
                }
            }
    }

    class PresetConfigLoader(
        private val activity: com.soltarex.dooo0t.ascii.AsciiActivity,
        private val presetKey: String
    ) {
        suspend operator fun invoke(): AsciiRenderConfig? =
            withContext(Dispatchers.IO) {
                AsciiPresetPackage.ensureLoaded(activity)
                if (presetKey.isBlank() || !AsciiPresetPackage.loaded) {
                    null
                } else {
                    // The key is upper-cased with Locale.ROOT, so "abc" looks up "ABC" whatever
                    // the device locale. An absent key yields null, which selects the default
                    // config.
                    AsciiPresetPackage.presets[presetKey.uppercase(Locale.ROOT)]
                }
            }
    }
}
