/*
 * Sets isVideo on image material items from a check on each item's file, running on the caller's
 * dispatcher. It then switches to the main thread, refreshes every adapter of the fragment and
 * adds the items flagged as video to its livePhotoItems.
 */
package listener

import android.content.Context
import com.soltarex.album.api.data.Item
import com.soltarex.album.select.core.MaterialSelectFragment
import com.soltarex.album.select.ui.item.MaterialItem
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import sh.m_2
import config3.TabType

class LivePhotoInfoLoader(
    private val context: Context,
    private val items: List<TabType>,
    private val fragment: MaterialSelectFragment
) {
    suspend fun load() {
        for (item in items) {
            if ("material" == item.type) {
                // Every item whose type is "material" is assumed to be a MaterialItem, and any
                // other class throws ClassCastException.
                item as MaterialItem
                if (item.isImageFile) {
                    item.isVideo =
                        m_2.r(context, item.fileCompat).a()
                }
            }
        }
        // Adapter refreshes and list changes run on the main thread, after all the flags are set.
        withContext<Unit>(Dispatchers.Main) {

            for (adapter in fragment.adapters) {
                adapter!!.notifyDataSetChanged()
            }
            for (item in items) {
                if ((item is Item)
                    && item.isVideo
                ) {
                    fragment.livePhotoItems!!.add(item)
                }
            }
        }
    }
}
