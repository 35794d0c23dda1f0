package app.media3

import app.music.imports.MusicLinkCandidate
import com.soltarex.music.state.copy
import com.soltarex.music2.MusicActivity

/** Kind 11 dismisses the link banner: the candidate's url is not offered again and the banner closes. */
class TaskRunner(private val kind: Int, private val activity: MusicActivity, private val candidate: MusicLinkCandidate) : () -> Unit {
    override fun invoke() {
        activity.viewModel.updateState { it.copy(clipboardCandidate = null, dismissedImportKeys = it.dismissedImportKeys + candidate.url) }
    }
}
