/*
 * Renders a stylized bitmap on a background dispatcher, stores it in the shared
 * FilteredBitmapCache and then calls onComplete on the main thread. The cache's lock guards the
 * lastKey and lastBitmap pair and the job bookkeeping. The finally block frees the job slot and
 * runs any action that was queued while this job ran.
 */
package app.collage.render

import android.graphics.Bitmap
import app.collage4.CollageCanvasState
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

class StylizeJob(
    private val bitmapSource: () -> Bitmap?,
    private val cache: FilteredBitmapCache,
    private val options: CollageCanvasState,
    private val width: Int,
    private val height: Int,
    private val cacheKey: String,
    private val stylizedKey: String,
    private val onComplete: () -> Unit,
) {
    /** Starts [run] on the default dispatcher in scope. */
    fun launchIn(scope: CoroutineScope): Job = scope.launch(Dispatchers.Default) { run() }

    suspend fun run() {
        try {
            // A null source ends the run early, but the finally block still frees the job slot and
            // runs the queued action.
            val source = bitmapSource() ?: return
            val stylized = FilteredBitmapCache.applyEffects(source, options, width, height)
            // The put happens outside the lock; only the lastKey and lastBitmap pair is updated
            // together under it.
            cache.cache.put(cacheKey, stylized)
            synchronized(cache.lock) {
                cache.lastKey = stylizedKey
                cache.lastBitmap = stylized
            }
            withContext(Dispatchers.Main.immediate) {
                onComplete()
            }
        } finally {
            // Clear the running job if it is still ours and hand over any queued action
            val pending = synchronized(cache.lock) {
                // The slot is cleared only while currentKey still matches this job's cacheKey, so
                // a newer job that took the slot keeps it.
                if (cache.currentKey == cacheKey) {
                    cache.currentKey = null
                    cache.renderJob = null
                }
                // pendingAction is read and cleared under the lock so it runs at most once, and it
                // is invoked after the lock is released.
                cache.pendingAction.also { cache.pendingAction = null }
            }
            pending?.invoke()
        }
    }

}
