/*
 * Serves the pages of a tabbed media picker, one MaterialFormTabViewHolder per page, each hosting
 * its own inner media list. The companion setData swaps in a new full list and asks for a full
 * rebind. onBindViewHolder then works out each page's tab type from its position and filters the
 * shared list into that page's list. When pendingList holds items, binding appends them to the
 * page's existing inner adapter rather than replacing its data. The page count comes from
 * customTabConfig's type list when one is set, otherwise from mediaType and showAll.
 */
package com.soltarex.album.select.ui.tab

import android.view.LayoutInflater
import android.view.ViewGroup

import androidx.recyclerview.widget.RecyclerView

import com.soltarex.album.R
import com.soltarex.album.api.data.Item
import com.soltarex.album.select.ui.item.CaptureItem
import com.soltarex.album.select.ui.item.MaterialItem
import com.soltarex.album.select.ui.recyclerview.MaterialLoadMoreRecyclerView
import com.soltarex.album.select.ui.recyclerview.MaterialSelectBaseAdapter

import config.ConfigStore

import com.soltarex.album.live.view.BooleanTypeToken

import app.callback.SwitchFunction0
import app.imagecache.BitmapLruCache
import app.media3.ItemCache
import callback.LoadMoreCallback
import app.select.callback.SelectCallbacks
import app.ui.task2.TaskRunnable

import util.StringUtils
import media.livephoto.LivePhotoSource
import config3.MaterialSelectConfig
import config3.TabType
import config3.TabViewFactory

import log.Logger2

import java.lang.ref.WeakReference
import java.util.concurrent.ConcurrentHashMap
import java.util.concurrent.CopyOnWriteArrayList

/**
 * Most constructor arguments are handed unchanged to every view holder built in
 * onCreateViewHolder; showAll only changes the page count, and scrollListener is attached to each
 * page's inner list.
 */
internal class MaterialFormTabAdapter(
    val selectAdapters: ArrayList<MaterialSelectBaseAdapter>,
    val selectBindings: List<TabViewFactory>,
    val loadMoreListener: MaterialLoadMoreRecyclerView.OnLoadMoreListener,
    val loadMoreCallback: LoadMoreCallback,
    val showCapture: Boolean,
    val fragmentConfig: MaterialSelectConfig,
    val selectFragment: SelectCallbacks,
    val hostConfig: ItemCache,
    val mediaType: String,
    val holderParams: BitmapLruCache,
    private val showAll: Boolean,
    private val scrollListener: RecyclerView.OnScrollListener?
) : RecyclerView.Adapter<RecyclerView.ViewHolder>() {

    /**
     * Reset to false by the companion setData once a new list has been applied.
     */
    @JvmField var loading = false
    @JvmField val onDataChanged: (() -> Unit)? = null
    private val timelineSource: LivePhotoSource? = null
    /**
     * Only the timeline branch of onBindViewHolder reads this list; as a CopyOnWriteArrayList it
     * is iterated over a snapshot.
     */
    private val originList = CopyOnWriteArrayList<TabType>()
    /**
     * Full list replaced by reference in the companion setData and filtered per page on every
     * non-timeline bind.
     */
    var dataList = ArrayList<TabType>()
    /**
     * A non-empty list switches binding from replacing a page's data to appending to it; it is
     * cleared at the end of each non-timeline bind and in setData.
     */
    private var pendingList = ArrayList<TabType>()
    private var initialLoad = true
    /**
     * Written only by the timeline branch of onBindViewHolder, keyed by page position.
     */
    private val holdersByPosition = ConcurrentHashMap<Int, MaterialFormTabViewHolder>()
    /**
     * Passed through to the holder's setData; the timeline branch runs only when this equals 1,
     * and the companion setData resets it to 2.
     */
    private var pageType = 2
    /**
     * When empty, position 0 falls back to mediaType in getTabType instead of "all".
     */
    private var pageTabName = ""
    private val callbackHandler = SwitchFunction0(WeakReference(this), 3)
    /**
     * onCreateViewHolder dereferences this with !!, so holders can only be created while the
     * callbacks object is still reachable.
     */
    private val adapterRef = WeakReference(selectFragment)

    /**
     * With a custom config, position indexes typeList: codes 0 to 3 map to names, any other code
     * gives "all", and a position past the list (or a null list) gives mediaType. Without one,
     * position 1 gives "video"; position 0 gives mediaType when pageTabName is empty, otherwise
     * "all".
     */
    private fun getTabType(position: Int): String {
        val tabConfig = fragmentConfig.customTabConfig
        if (tabConfig != null) {
            // 按配置的类型列表取该位置的页签类型
            val typeCode = tabConfig.typeList?.getOrNull(position) ?: return mediaType
            return when (typeCode) {
                0 -> "all"
                1 -> "photo"
                2 -> "video"
                3 -> "live_photo"
                else -> "all"
            }
        }
        return when (position) {
            1 -> "video"
            2 -> "photo"
            3 -> "live_photo"
            else -> {
                if (pageTabName.isEmpty()) {
                    mediaType
                } else {
                    "all"
                }
            }
        }
    }

    /**
     * 判断资源是否属于当前页签可展示类型：图片、视频、live_photo。
     */
    private fun isItemInTab(item: Item): Boolean {
        // With no custom config every item passes; with one, a null typeList rejects every item.
        // The image check runs first, so an item flagged as both image and video is judged by the
        // image code.
        val config = fragmentConfig.customTabConfig ?: return true
        val types = config.typeList
        return when {
            item.isImage -> types != null && types.contains(2)
            item.isVideo -> types != null && types.contains(3)
            else -> types != null && types.contains(1)
        }
    }

    /**
     * Example without config: mediaType "all" with showAll false gives 3 pages; any other
     * mediaType gives a single page. With config, a null typeList gives 0 pages.
     */
    override fun getItemCount(): Int {
        val tabConfig = fragmentConfig.customTabConfig
        if (tabConfig != null) {
            return tabConfig.typeList?.size ?: 0
        }
        // 无自定义页签配置的场景
        return if (mediaType == "all") {
            if (showAll) 4 else 3
        } else {
            1
        }
    }

    /**
     * Each position has its own view type, so RecyclerView reuses a page holder only for the same
     * position and a page's inner list is never rebound for a different tab.
     */
    override fun getItemViewType(position: Int): Int {
        return position
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        val view = LayoutInflater.from(parent.context).inflate(
            R.layout.capa_material_form_tab_holder, parent, false
        )
        // Every page's inner list gets the same listener instance.
        scrollListener?.let {
            view.findViewById<MaterialLoadMoreRecyclerView>(R.id.mediaRv)?.addOnScrollListener(it)
        }
        return MaterialFormTabViewHolder(
            view,
            selectAdapters,
            selectBindings,
            adapterRef.get()!!,
            hostConfig,
            loadMoreListener,
            loadMoreCallback,
            fragmentConfig,
            holderParams,
            callbackHandler
        )
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {

        val materialFormTabViewHolder = holder as MaterialFormTabViewHolder
        Logger2.info(
            "MaterialFormTabAdapter",
            "onBindViewHolder called, position is $position, mediaType is $mediaType， holder is ${materialFormTabViewHolder.hashCode()}"
        )
        // Read from ConfigStore on every bind, defaulting to false.
        val abTestEnableHomepageTimeline = ConfigStore.getValue(
            "android_enable_album_timeline",
            BooleanTypeToken().type,
            false
        )
        // Captured before either branch, so the clear at the end of this bind does not change
        // which path this bind takes.
        val hasPending = pendingList.size > 0
        // This branch reads originList instead of dataList and neither reads nor clears
        // pendingList.
        if (abTestEnableHomepageTimeline && pageType == 1) {
            val albumTabType = getTabType(position)
            Logger2.debug("MaterialFormTabAdapter", "albumTabType from calculate position is $albumTabType, pageTabName is $pageTabName")
            val datalist = originList
            Logger2.debug("MaterialFormTabAdapter", "filterDataList: type=$albumTabType, originLis size is ${datalist.size}")
            val result = ArrayList<TabType>()
            when (albumTabType) {
                "photo" -> {
                    // The capture entry is placed at index 0, and only on the photo page when
                    // showCapture is set.
                    if (showCapture) result.add(0, CaptureItem())
                    // The photo, video and live_photo pages cast every entry to Item, so a
                    // non-Item entry throws ClassCastException here.
                    datalist.forEach {
                        if ((it as Item).isImageFile) {
                            result.add(it)
                        }
                    }
                }
                "video" -> datalist.forEach { if ((it as Item).isImage) result.add(it) }
                "live_photo" -> datalist.forEach { if ((it as Item).isVideo) result.add(it) }
                "all" -> {
                    if (fragmentConfig.customTabConfig != null) {
                        // Unlike the other pages, this filter drops non-Item entries instead of
                        // casting them.
                        val filtered = datalist.filter { item -> item is Item && isItemInTab(item) }
                        result.addAll(filtered)
                    } else {
                        result.addAll(datalist)
                    }
                }
                else -> result.addAll(datalist)
            }
            Logger2.debug("MaterialFormTabAdapter", "filterDataList end: result list.size=${result.size}")
            Logger2.debug("MaterialFormTabAdapter", "holder.setData called, size is ${result.size}， datalist hascode is ${result.hashCode()}")
            materialFormTabViewHolder.setData(true, result, pageType, albumTabType)
            holdersByPosition[position] = materialFormTabViewHolder
            Logger2.debug("MaterialFormTabViewHolder", "setCurrentTab() called with: tabType = $albumTabType")
            materialFormTabViewHolder.getAdapter().filterType = albumTabType
        } else {
            val albumTabType = getTabType(position)
            if (initialLoad && albumTabType == "live_photo" && timelineSource != null && timelineSource!!.getEntries()?.isNotEmpty() == true) {
                // 首次加载 live_photo 页签且外部数据源有条目时，直接展示这些条目
                val entryList = ArrayList<TabType>()
                timelineSource!!.getEntries()?.forEach {
                    val item = MaterialItem()
                    item.dateAdded = it.id
                    item.path = it.path
                    item.size = it.size
                    item.width = it.width
                    item.height = it.height
                    item.createTime = it.fileModifyTimeSecond
                    item.orientation = it.orientation
                    item.isVideo = true
                    entryList.add(item)
                }
                materialFormTabViewHolder.setData(true, entryList, pageType, albumTabType)
            } else {
                // Pending items are filtered and appended on their own; otherwise the whole
                // dataList is filtered and the page's data is replaced.
                var sourceData = if (hasPending) {
                    pendingList
                } else {
                    dataList
                }
                Logger2.debug("MaterialFormTabAdapter", "filterDataList: type=$albumTabType, originLis size is ${sourceData.size}")
                val result = ArrayList<TabType>()
                when (albumTabType) {
                    "photo" -> {
                        if (!hasPending) {
                            // 加载更多时不重复添加拍摄item
                            if (showCapture) result.add(0, CaptureItem())
                            sourceData.forEach {
                                if ((it as Item).isImageFile) {
                                    result.add(it)
                                }
                            }
                        } else {
                            sourceData.forEach {
                                if ((it as Item).isImageFile) {
                                    result.add(it)
                                }
                            }
                        }
                    }
                    "video" -> sourceData.forEach {
                        if ((it as Item).isImage) result.add(it)
                    }
                    "live_photo" -> {
                        sourceData.forEach {
                            if ((it as Item).isVideo) result.add(it)
                        }
                    }
                    "all" -> {
                        if (fragmentConfig.customTabConfig != null) {
                            // The filtered result is a new list, so neither pendingList nor
                            // dataList is modified.
                            sourceData = ArrayList(sourceData.filter { item -> item is Item && isItemInTab(item) })
                        }
                        result.addAll(sourceData)
                    }
                    else -> result.addAll(sourceData)
                }
                Logger2.debug("MaterialFormTabAdapter", "filterDataList end: result list.size=${result.size}")
                // Example: an inner adapter already holding 40 items that receives 10 matching
                // pending items inserts them at positions 40 to 49 through
                // notifyItemRangeInserted(40, 10), leaving earlier rows unbound.
                if (hasPending) {
                    Logger2.info("MaterialFormTabViewHolder", "addData called, length is ${result.size}")
                    val adapter1 = materialFormTabViewHolder.getAdapter()
                    if (result.isNotEmpty()) {
                        val insertStart = adapter1.items.size
                        adapter1.items.addAll(result)
                        adapter1.notifyItemRangeInserted(insertStart, result.size)
                    }
                    // Load-more completion is signalled even when no pending item matched this
                    // page.
                    materialFormTabViewHolder.loadMoreCallback?.onLoadMoreFinished()
                    Logger2.debug("MaterialFormTabViewHolder", "loadMore() called")
                    // Posting to the inner list defers the task until after the current message,
                    // which includes this bind.
                    materialFormTabViewHolder.recyclerView.post(TaskRunnable(materialFormTabViewHolder, 14))
                } else {
                    materialFormTabViewHolder.setData(true, result, pageType, albumTabType)
                }
            }
            // The inner adapter's filterType is set only when mediaType is "all"; single-type
            // pickers keep whatever it already holds.
            if (mediaType == "all") {
                Logger2.debug("MaterialFormTabViewHolder", "setCurrentTab() called with: tabType = $albumTabType")
                materialFormTabViewHolder.getAdapter().filterType = albumTabType
            }
            // Clearing here means that when several pages are rebound, only the first one to bind
            // gets the pending items appended; later binds fall back to dataList.
            pendingList.clear()
        }
    }

    companion object {
        /**
         * refresh is stored as initialLoad and pageType returns to 2. pendingList is emptied
         * before notifyDataSetChanged, so every rebind that follows replaces page data from the
         * new dataList instead of appending. The entities list is kept by reference, not copied.
         */
        @JvmStatic
        fun setData(
            adapter: MaterialFormTabAdapter,
            refresh: Boolean = true,
            entities: ArrayList<TabType>
        ) {
            Logger2.debug("MaterialFormTabAdapter", "setData called, size=${entities.size}， pageType is ${adapter.pageType}")
            adapter.initialLoad = refresh
            adapter.pageType = 2
            adapter.pendingList.clear()
            adapter.dataList = entities
            adapter.notifyDataSetChanged()
            adapter.loading = false
        }
    }
}
