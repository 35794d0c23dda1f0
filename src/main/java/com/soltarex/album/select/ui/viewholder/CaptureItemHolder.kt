/*
 * Binds the capture cell, which is view type 0. bind only stores the page config. bindItem then
 * adds a throttled click and, when tracking is on, registers a click action listener. bind must
 * run before bindItem, or tracking is skipped because pageConfig is still null.
 */
package com.soltarex.album.select.ui.viewholder

import android.view.View
import app.select.callback.SelectCallbacks
import com.soltarex.album.api.data.Item
import com.soltarex.album.select.ui.recyclerview.BaseViewHolder
import com.soltarex.album.select.ui.recyclerview.MaterialSelectBaseAdapter
import config3.MaterialSelectConfig
import config3.TabType
import config3.SelectListener
import app.imagecache.BitmapLruCache
import interaction.InteractionType
import app.media3.CaptureItemProvider
import app.media3.ItemCache
import app.album.repo.NoOpCallback
import app.util.AppUtils
import app.ui2.ClickBinder

class CaptureItemHolder(view: View) : BaseViewHolder(view) {
    companion object {
        @JvmField
        val VIEW_TYPE = 0
    }

    private var pageConfig: MaterialSelectConfig? = null

    override fun bind(
        imageCache: BitmapLruCache?,
        cfg: SelectListener,
        selectCallbacks: SelectCallbacks?,
        itemCache: ItemCache?,
        pageConfig: MaterialSelectConfig,
        tabType: String,
        onFinish: Function0<*>?
    ) {
        this.pageConfig = pageConfig
    }

    override fun bindItem(itemType: TabType) {
        ClickBinder.bindThrottledClick(itemView, NoOpCallback(8))
        // itemType must be an Item, or the cast throws.
        val item = itemType as Item
        if (pageConfig != null && pageConfig!!.needSdkTracker) {
            val tracker = AppUtils.defaultInstance
            // The lock is the shared tracker instance, so holders that register at the same time
            // do so one at a time.
            synchronized(tracker) {
                tracker.setActionListener(itemView, InteractionType.CLICK, CaptureItemProvider(item, 1))
            }
        }
    }
}
