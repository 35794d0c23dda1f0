/*
 * Writes the bitmap as PNG to one fixed cache file, overwriting earlier output, and returns its
 * absolute path, or null if anything throws.
 */
package app.ascii.sticker

import android.graphics.Bitmap
import com.soltarex.dooo0t.ascii.AsciiActivity
import java.io.File
import java.io.FileOutputStream

internal class SaveReEditBitmapCoroutine(private val activity: AsciiActivity, private val bitmap: Bitmap) {
    fun save(): String? = runCatching {
        val file = File(activity.cacheDir, "ascii_reedit_result.png")
        FileOutputStream(file).use { bitmap.compress(Bitmap.CompressFormat.PNG, 100, it) }
        file.absolutePath
    }.getOrNull()
}
