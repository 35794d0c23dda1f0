/*
 * Base row holder for the picker adapter, with empty default hooks. The adapter calls bind once
 * when the holder is created, bindItem for a full bind and bindPayloads for a partial update.
 * Subclasses override only the hooks they need.
 */
package com.soltarex.album.select.ui.recyclerview

import android.view.View
import androidx.recyclerview.widget.RecyclerView
import app.select.callback.SelectCallbacks
import config3.MaterialSelectConfig
import config3.SelectListener
import config3.TabType
import app.imagecache.BitmapLruCache
import app.media3.ItemCache

open class BaseViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {

    open fun bindItem(element: TabType) {}

    open fun bindPayloads(element: TabType, payloads: List<Any>) {}

    open fun bind(
        pageListener: BitmapLruCache?,
        listener: SelectListener,
        callbacks: SelectCallbacks?,
        selection: ItemCache?,
        viewConfig: MaterialSelectConfig,
        filterType: String,
        callback: Function0<*>?
    ) {}

    open fun release() {}
}
