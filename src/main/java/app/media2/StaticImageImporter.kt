/*
 * Loads a static image from a content Uri on the IO dispatcher inside the given lifecycle scope
 * and passes the result to onImported. onResult gets true before the load and false in finally, so
 * it brackets the load whatever the outcome. Out-of-memory errors and other exceptions turn into a
 * null result, which shows a short failure toast and skips onImported.
 */
package app.media2

import android.app.Activity
import android.net.Uri
import android.util.Log
import android.widget.Toast
import androidx.appcompat.app.AppCompatActivity
import androidx.lifecycle.LifecycleCoroutineScope
import com.soltarex.dooo0t.R
import kotlinx.coroutines.CancellationException
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import app.album.repo.NoOpCallback

class StaticImageImporter(
    activity: AppCompatActivity,
    private val tag: String,
    private val scope: LifecycleCoroutineScope,
    @Suppress("UNCHECKED_CAST") private val onResult: (Boolean) -> Unit = NoOpCallback(17) as (Boolean) -> Unit
) {
    private val activity: Activity = activity

    fun importImage(uri: Uri, onImported: (EditorImageImportResult) -> Unit) {
        scope.launch {
            onResult(true)
            val result = try {
                val contentResolver = activity.contentResolver
                withContext(Dispatchers.IO) {
                    // The loader runs inside withContext(Dispatchers.IO), so the content resolver
                    // read happens off the main thread, while the toast and onImported run back on
                    // the scope's dispatcher.
                    LoadStaticImageCoroutine(
                        contentResolver,
                        uri,
                        tag,
                        null
                    ).invoke(this, null) as EditorImageImportResult?
                }
            } catch (e: OutOfMemoryError) {
                Log.e("StaticImageImportFlow", "静态图片导入 OOM", e)
                null
            } catch (e: CancellationException) {
                // CancellationException is itself an Exception, so it must be caught and rethrown
                // before the generic catch, or scope cancellation would be swallowed and end up
                // showing the failure toast.
                throw e
            } catch (e: Exception) {
                null
            } finally {
                onResult(false)
            }

            if (result == null) {
                Toast.makeText(activity, R.string.dot_image_load_failed, Toast.LENGTH_SHORT).show()
                return@launch
            }

            onImported(result)
        }
    }
}
