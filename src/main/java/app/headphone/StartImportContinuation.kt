/*
 * Resolves a music link with the resolver for its source, then writes the outcome into the view
 * model's state. On success, the song goes into the state through PanelUpdateFunction, along with
 * its trimmed title, artist and album name. On failure, the error is mapped to an ImportState and
 * applied through ClickActionHandler. StartImportContinuation wraps the suspend call as a function
 * of scope and continuation, so it can be passed where a coroutine block is expected.
 */
package app.headphone

import app.music.imports.ImportState
import app.music.imports.MusicLinkCandidate
import app.music.imports.MusicSource
import com.soltarex.collage.ui.panel.PanelUpdateFunction
import com.soltarex.music.imports.AppleMusicResolver
import com.soltarex.music.imports.MusicImportError
import com.soltarex.music.imports.NetEaseMusicResolver
import com.soltarex.music.imports.QQMusicResolver
import com.soltarex.music.state.MusicViewModel
import kotlin.coroutines.intrinsics.startCoroutineUninterceptedOrReturn

suspend fun MusicViewModel.startImport(request: MusicLinkCandidate) {
    // This when has no else branch, so it compiles only if these three branches cover every
    // MusicSource.
    val result = when (request.source) {
        MusicSource.APPLE_MUSIC -> AppleMusicResolver.resolve(request.url)
        MusicSource.NETEASE_MUSIC -> NetEaseMusicResolver.resolve(request.url)
        MusicSource.QQ_MUSIC -> QQMusicResolver.resolve(request.url)
    }

    // The safe-call trims keep a missing field as null rather than failing.
    result.onSuccess { song ->
        updateState { PanelUpdateFunction(song.title?.trim(), song.artist?.trim(), song.albumName?.trim(), song, 7).invoke(it) as com.soltarex.music.state.MusicState }
    }.onFailure { error ->
        val importState = when (error) {
            is MusicImportError.UnsupportedSource -> ImportState.Unsupported(error.source)
            else -> ImportState.Failed.INSTANCE
        }
        // Only UnsupportedSource keeps its source; every other error becomes the shared Failed
        // instance.
        updateState { ClickActionHandler(importState, 0).invoke(it) as com.soltarex.music.state.MusicState }
    }
}

/** The coroutine block that runs [startImport]; Java callers hand it to launch. */
class StartImportContinuation(
    private val request: MusicLinkCandidate,
    private val viewModel: MusicViewModel,
    completion: kotlin.coroutines.Continuation<*>?,
) : (kotlinx.coroutines.CoroutineScope, kotlin.coroutines.Continuation<Unit>) -> Any? {
    /**
     * The block starts on the caller's thread with no dispatcher and returns the suspension marker
     * if it suspends.
     */
    override fun invoke(scope: kotlinx.coroutines.CoroutineScope, continuation: kotlin.coroutines.Continuation<Unit>): Any? =
        suspend { viewModel.startImport(request) }.startCoroutineUninterceptedOrReturn(continuation)
}
