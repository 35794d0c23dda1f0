/*
 * Exports a live photo from the music state on the default dispatcher and reports the outcome with
 * a toast. The class is itself a function of scope and continuation, so it can be passed where a
 * coroutine block is expected. invoke starts run with the given continuation. Whatever the
 * outcome, draftRestored is reset at the end.
 */
package app.music.handlers

import android.util.Log
import android.widget.Toast
import com.soltarex.music2.MusicActivity
import com.soltarex.music2.R
import com.soltarex.music.foundation.MusicLivePhotoExporter
import com.soltarex.music.state.MusicState
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import kotlin.coroutines.intrinsics.startCoroutineUninterceptedOrReturn

class ExportLivePhotoJob(
    private val activity: MusicActivity,
    private val state: MusicState,
) : (kotlinx.coroutines.CoroutineScope, kotlin.coroutines.Continuation<Unit>) -> Any? {
    /** Java callers (MusicViewClickListener) launch it as a coroutine block, with its continuation slot. */
    constructor(activity: MusicActivity, state: MusicState, completion: kotlin.coroutines.Continuation<*>?) : this(activity, state)

    /**
     * startCoroutineUninterceptedOrReturn runs run on the caller's thread and returns either its
     * result or the suspension marker. The caller's continuation resumes when run finishes.
     */
    override fun invoke(scope: kotlinx.coroutines.CoroutineScope, continuation: kotlin.coroutines.Continuation<Unit>): Any? =
        suspend { run() }.startCoroutineUninterceptedOrReturn(continuation)

    suspend fun run() {
        try {
            try {
                withContext(Dispatchers.Default) {
                    MusicLivePhotoExporter.exportLivePhoto(
                        activity.applicationContext,
                        state,
                        activity.cacheDir,
                    )
                }
                Toast.makeText(activity, R.string.music_live_export_success, Toast.LENGTH_SHORT).show()
            } catch (error: kotlinx.coroutines.CancellationException) {
                throw error
            } catch (error: Throwable) {
                Log.e("MusicActivity", "mu3ic live export failed", error)
                Toast.makeText(activity, R.string.music_live_export_failed, Toast.LENGTH_SHORT).show()
            }
        } finally {
            // This runs on success, on failure and on cancellation.
            activity.draftRestored = false
        }
    }
}
