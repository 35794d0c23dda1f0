/*
 * Loads a live photo into a view. It posts a runnable first, sets the source on the IO dispatcher,
 * then sets sound.
 */
package app.callback

import com.soltarex.album.api.data.Item
import com.soltarex.album.live.view.LivePhotoPlayView
import com.soltarex.album.live.view.setDataSource
import com.soltarex.album.preview.holder.LivePhotoItemHolder
import kotlinx.coroutines.withContext

internal suspend fun loadImageCoroutine(view: LivePhotoPlayView, item: Item, holder: LivePhotoItemHolder) {
  view.post(PanelDispatchRunnable(0, holder, view, item))
  val compat = item.getFileCompat()
  withContext(kotlinx.coroutines.Dispatchers.IO) { view.setDataSource(compat, null) }
  // Sound stays on for autoplay, or for an enabled holder whose item is valid. Otherwise the
  // player is muted.
  if (holder.autoPlay || (holder.enabled && holder.item?.isValid == true)) {
    view.player?.unmute()
  } else {
    view.player?.mute()
  }
}
