package app.collage.photoimport

import android.net.Uri
import android.util.Log
import app.collage2.LiveImportCoroutine
import app.collage4.LivePhotoSource
import collage.state.CollagePhotoImport
import collage.state.EditorIntent
import com.soltarex.collage.CollageEditorActivity
import java.io.IOException
import kotlinx.coroutines.CancellationException
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

/**
 * Adds picked photos to the collage through [EditorIntent.AddPhotoElements].
 *
 * Each picked image is copied into app-private storage off the main thread and paired with its
 * live-motion video when one can be imported; the results become [CollagePhotoImport]s. A picked
 * photo whose source can't be copied is skipped (not added).
 */
class PhotoImportCoroutine(
    private val activity: CollageEditorActivity,
    private val paths: List<String>,
) {
    internal suspend fun run() {
        Log.d("CollageEditorActivity", "importPhotos(${paths.size}): $paths")

        // Copy each picked photo into app-private storage and import its live-motion video on the
        // IO dispatcher.
        val imports = withContext(Dispatchers.IO) {
            ImportCopyCoroutine(activity, paths).run()
        }
        val attached = imports.count { it.live != null }
        Log.i("CollageEditorActivity", "importPhotos: live motion attached to $attached/${imports.size} photo(s)")
        // Nothing is dispatched when every photo was skipped or `paths` was empty.
        if (imports.isNotEmpty()) {
            activity.viewModel.dispatch(EditorIntent.AddPhotoElements(imports))
        }
    }

    /** Copies each picked photo into app-private storage + attempts the live-motion twin. */
    private class ImportCopyCoroutine(
        private val activity: CollageEditorActivity,
        private val paths: List<String>,
    ) {
        internal suspend fun run(): List<CollagePhotoImport> {
            val photoDir = java.io.File(activity.filesDir, "collage_photos").apply { mkdirs() }
            // Live-motion videos are kept in their own directory, apart from the copied photos.
            val liveDir = java.io.File(activity.filesDir, "collage_live_videos").apply { mkdirs() }
            // One timestamp per batch, so each file name is unique through its index, and a photo
            // and its live video share the same stamp and index.
            val batchStamp = System.currentTimeMillis()
            val result = ArrayList<CollagePhotoImport>()
            paths.forEachIndexed { index, sourcePath ->
                val local = try {
                    val destFile = java.io.File(photoDir, "photo_${batchStamp}_$index.jpg")
                    val copied = activity.openInputStream(sourcePath)?.use { input ->
                        destFile.outputStream().use { output -> input.copyTo(output) }
                    }
                    // A missing stream or a zero-byte copy counts as unreadable, the same as an
                    // exception.
                    if (copied != null && copied > 0) destFile.absolutePath else null
                } catch (error: IOException) {
                    Log.w("CollageEditorActivity", "copyToLocalStorage failed for $sourcePath", error)
                    null
                } catch (error: SecurityException) {
                    Log.w("CollageEditorActivity", "copyToLocalStorage denied for $sourcePath", error)
                    null
                }
                // Acts as `continue`. Indices of later photos are unchanged, so file names can
                // have gaps.
                if (local == null) return@forEachIndexed  // unreadable → don't add
                // Best-effort import of the live-motion video; on failure the photo is still added
                // without it.
                val liveFile = java.io.File(liveDir, "live_${batchStamp}_$index.mp4")
                val mediaUri = if (sourcePath.startsWith("content://") || sourcePath.startsWith("file://")) {
                    Uri.parse(sourcePath)
                } else {
                    Uri.fromFile(java.io.File(sourcePath))
                }
                Log.i(
                    "CollageEditorActivity",
                    "importPhotos[$index] source=$mediaUri",
                )
                val live = try {
                    @Suppress("UNCHECKED_CAST")
                    withContext(
                        Dispatchers.IO,
                        LiveImportCoroutine(activity, mediaUri, liveFile, null)
                            as suspend CoroutineScope.() -> LivePhotoSource?,
                    )
                } catch (error: CancellationException) {
                    throw error
                } catch (error: Throwable) {
                    Log.w("CollageEditorActivity", "live import failed for $sourcePath", error)
                    null
                }
                Log.d("CollageEditorActivity", "importPhotos[$index] finalMotionVideo=${live?.videoPath ?: "none"}")
                // Results keep the order of `paths`, minus the skipped entries.
                result.add(CollagePhotoImport(local, live))
            }
            return result
        }
    }
}
