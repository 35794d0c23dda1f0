/*
 * Shows one tab of a three-column media grid and decides when that grid may load more. The init
 * block builds the adapter lazily, wires the RecyclerView and registers the adapter in the shared
 * list. setData then swaps in a page of items, caps the adapter's size and turns load-more on or
 * off. onIndexChanged scrolls a chosen cell up when its bottom lies too near the screen bottom. It
 * measures the usable height with hasNavigationBar, which checks vendor settings before it
 * compares display sizes.
 */
package com.soltarex.album.select.ui.tab

import android.app.Activity
import android.content.Context
import android.graphics.Point
import android.provider.Settings
import android.util.DisplayMetrics
import android.util.TypedValue
import android.view.View
import android.view.WindowManager
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.RecyclerView
import app.select.callback.SelectCallbacks
import callback.LoadMoreCallback
import config3.TabViewFactory
import com.soltarex.album.R
import com.soltarex.album.api.data.Item
import com.soltarex.album.select.ui.recyclerview.MaterialLoadMoreRecyclerView
import com.soltarex.album.select.ui.recyclerview.MaterialSelectBaseAdapter
import com.lorvodex.widgets.recyclerviewwidget.decoration.GridSpacingItemDecoration
import config3.MaterialSelectConfig
import config3.TabType
import util.DimensionUtils
import app.imagecache.BitmapLruCache
import log.LogLevel
import log.LogModule
import log.Logger2
import app.media3.ItemCache
import app.album.repo.NoOpCallback
import album.select.AdapterFactory
import album.select.IndexCallback
import album.select.TabScrollListener
import app.ui.task2.TaskRunnable
import app.callback.SwitchFunction0
import uiutil.NavigationBarUtils
import app.ui2.RomUtil

class MaterialFormTabViewHolder(
    tabLayout: View,
    adapters: ArrayList<MaterialSelectBaseAdapter>,
    data: List<TabViewFactory>,
    selectCallbacks: SelectCallbacks,
    itemCache: ItemCache,
    onLoadMoreListener: MaterialLoadMoreRecyclerView.OnLoadMoreListener,
    textButtonContentUpdateCallback: LoadMoreCallback?,
    config: MaterialSelectConfig,
    bitmapLruCache: BitmapLruCache?,
    switchFunction: SwitchFunction0?
) :
    RecyclerView.ViewHolder(tabLayout), IndexCallback {

    val recyclerView: MaterialLoadMoreRecyclerView
    /**
     * Set to false when onIndexChanged starts a smooth scroll; this class never sets it back to
     * true.
     */
    @JvmField var canScroll = true
    @JvmField var isReady = true
    /**
     * Created on the first getAdapter call, which happens in init, so the factory receives this
     * holder once recyclerView is set.
     */
    private val adapterLazy: Lazy<MaterialSelectBaseAdapter>
    val loadMoreCallback: LoadMoreCallback?
    @JvmField val pageConfig: MaterialSelectConfig = config
    /**
     * Starts as an empty string and is replaced on every setData call; setData compares it with
     * "live_photo".
     */
    private var currentTab: String? = ""

    fun getAdapter(): MaterialSelectBaseAdapter {
        return adapterLazy.value
    }


    /**
     * Replaces the adapter's list in place, so the adapter keeps the same list object. Example: 40
     * items give maxSize 15, and 9 items give 9. With 0 items, onDataEmpty runs before the notify.
     */
    fun setData(isLastPage: Boolean, dataList: ArrayList<TabType>, pageType: Int, currentTab: String?) {
        Logger2.info(
            "MaterialFormTabViewHolder",
            "setData called, list length is " + dataList.size + ", pageType is " + pageType + "， currentTab is " + currentTab
        )
        this.currentTab = currentTab
        val adapter = getAdapter()
        Logger2.debug(
            "CapaAlbumBaseAdapter",
            "setDataSource() called with: dataLength = " + dataList.size + ", pageType = " + pageType
        )
        val oldData: MutableList<TabType> = adapter.items
        oldData.clear()
        oldData.addAll(dataList)
        var maxSize = oldData.size
        if (maxSize > 15) {
            maxSize = 15
        }
        adapter.maxSize = maxSize

        if (maxSize == 0) {
            adapter.onDataEmpty?.invoke()
        }
        adapter.notifyDataSetChanged()
        dataList.filter { NoOpCallback(7).invoke(it) as Boolean }
        if (loadMoreCallback != null) {
            loadMoreCallback.update()
        }
        val isLivePhoto: Boolean = this.currentTab == "live_photo"
        // Load-more is turned off only for the last page of the "live_photo" tab. Every other tab,
        // and every earlier page, keeps it on and posts a task to the RecyclerView.
        if ((isLivePhoto) && isLastPage) {
            recyclerView.setLoadMoreEnable(false)
        } else {
            recyclerView.setLoadMoreEnable(true)
            Logger2.debug("MaterialFormTabViewHolder", "loadMore() called")
            recyclerView.post(TaskRunnable(this, 14))
        }
        // Set only after the data swap and the load-more decision are done.
        isReady = true
    }

    /**
     * Does nothing when there is no layout manager or the cell at index is not laid out.
     * itemView's context must be an Activity, or the cast throws.
     */
    override fun onIndexChanged(index: Int) {
        val layoutManager = recyclerView.getLayoutManager()
        var targetView: View? = null
        if (layoutManager != null) {
            targetView = layoutManager.findViewByPosition(index)
        }

        // 如果找不到目标 view，直接返回
        if (targetView == null) return

        // 获取目标 view 在窗口坐标系中的 y 值
        val location = IntArray(2)
        targetView.getLocationInWindow(location)
        val viewY = location[1]
        val context = (itemView.getContext() as Activity)
        val point = Point()
        (context
            .getSystemService(Context.WINDOW_SERVICE) as WindowManager).getDefaultDisplay()
            ?.getRealSize(point)
        // Real screen height minus the navigation bar, but only when hasNavigationBar reports one.
        val screenHeight = point.y - (if (hasNavigationBar(context)) NavigationBarUtils.getNavigationBarHeight(
            context
        ) else 0)


        val targetViewBottom = viewY + targetView.height
        // Unit 1 is TypedValue.COMPLEX_UNIT_DIP. Example: screen 2400 px, no bar, density 3 gives
        // a 426 px margin. A cell bottom at 2100 gives 2100 − 1974 = 126, so the list scrolls 126
        // px over 600 ms.
        val yOffset = targetViewBottom - (screenHeight - DimensionUtils.applyDimension(
            1,
            142
        ).toInt())

        // 如果有溢出
        if (yOffset > 0) {
            canScroll = false
            recyclerView.smoothScrollBy(0, yOffset, null, 600)
        }
    }

    // Whether a navigation bar is currently shown, taking vendor gesture/hide settings into account
    private fun hasNavigationBar(context: Activity): Boolean {
        // Without a bar height, no vendor check can make the bar count.
        if (NavigationBarUtils.getNavigationBarHeight(context) == 0) {
            return false
        }
        if (RomUtil.isRomType("EMUI")
            && Settings.Global.getInt(context.getContentResolver(), "navigationbar_is_min", 0) != 0
        ) {
            return false
        }
        if (RomUtil.isRomType("MIUI")
            && Settings.Global.getInt(context.getContentResolver(), "force_fsg_nav_bar", 0) != 0
        ) {
            // The version is read through reflection; any failure gives null, which ends as
            // version −1.
            val versionName: String? = try {
                val systemProperties = Class.forName("android.os.SystemProperties")
                systemProperties.getMethod("get", String::class.java, String::class.java)
                    .invoke(systemProperties, "ro.miui.ui.version.name", null) as String
            } catch (e: Exception) {
                null
            }
            // version name looks like "V12", skip the leading letter
            val version = if (!versionName.isNullOrEmpty()) {
                try {
                    versionName.substring(1).toInt()
                } catch (e: Exception) {
                    Logger2.log(LogModule.COMMON_LOG, "RomUtil", "", e, LogLevel.ERROR)
                    -1
                }
            } else {
                -1
            }
            // For example, "V11" gives 11 and a parse failure gives −1. Both count as no bar.
            if (version < 12) {
                return false
            }
        }
        if (RomUtil.isRomType("VIVO")
            && Settings.Secure.getInt(context.getContentResolver(), "navigation_gesture_on", 0) != 0
        ) {
            return false
        }
        if (RomUtil.isRomType("OPPO")) {
            // A missing setting throws SettingNotFoundException, which is read as false, so the
            // check falls through to the size comparison.
            val hideBarDisabled = try {
                Settings.Global.getInt(context.getContentResolver(), "navigationbar_hide_bar_enabled") == 0
            } catch (e: Settings.SettingNotFoundException) {
                false
            }
            if (hideBarDisabled) {
                return false
            }
        }
        val display = (context.getSystemService(Context.WINDOW_SERVICE) as WindowManager).getDefaultDisplay()
        val realMetrics = DisplayMetrics()
        display.getRealMetrics(realMetrics)
        val realHeight = realMetrics.heightPixels
        val realWidth = realMetrics.widthPixels
        val metrics = DisplayMetrics()
        display.getMetrics(metrics)
        val height = metrics.heightPixels
        val width = metrics.widthPixels
        // Example: real height 2400, app height 2274, bar 126. The sum 2400 ≤ 2400 and the height
        // gap is 126 > 0, so the bar counts. Any gap in width or height can meet the second test.
        return NavigationBarUtils.getNavigationBarHeight(context) + height <= realHeight
                && (realWidth - width > 0 || realHeight - height > 0)
    }

    companion object {
        /**
         * 3 dp in pixels, computed once and used as the grid spacing.
         */
        @JvmField val ITEM_SPACING: Int = DimensionUtils.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 3).toInt()
    }

    init {
        this.loadMoreCallback = textButtonContentUpdateCallback
        this.adapterLazy =
            lazy { AdapterFactory(data, selectCallbacks, itemCache, bitmapLruCache, this, switchFunction).invoke() as MaterialSelectBaseAdapter }

        // The layout must contain a MaterialLoadMoreRecyclerView with id mediaRv, or the !!
        // throws.
        recyclerView = tabLayout.findViewById<MaterialLoadMoreRecyclerView>(R.id.mediaRv)!!
        val mHeadViewPool = RecyclerView.RecycledViewPool()
        // one pool entry per view type
        for (viewType in 0 until data.size) {
            // Each view type from 0 to data.size − 1 keeps up to 18 recycled views.
            mHeadViewPool.setMaxRecycledViews(viewType, 18)
        }
        recyclerView.setRecycledViewPool(mHeadViewPool)
        recyclerView.setAdapter(getAdapter())
        // 设置图片网格的 adapter
        val gridLayoutManager = GridLayoutManager(
            recyclerView.getContext(),
            3,
            1,
            false
        ) // 网格布局管理器
        // Every item takes one of the three columns, so no item spans a full row.
        gridLayoutManager.setSpanSizeLookup(object : GridLayoutManager.SpanSizeLookup() {
            override fun getSpanSize(position: Int): Int {
                return 1
            }
        })
        recyclerView.setLayoutManager(gridLayoutManager)
        // No item animator, so notifyDataSetChanged in setData redraws without animations.
        recyclerView.setItemAnimator(null)
        recyclerView.setHasFixedSize(true)
        recyclerView.addItemDecoration(GridSpacingItemDecoration(ITEM_SPACING))
        recyclerView.setLoadMoreListener(onLoadMoreListener)
        // Adds 155 dp of bottom padding and keeps the other paddings.
        val bottomPadding = DimensionUtils.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 155).toInt()
        recyclerView.setPadding(
            recyclerView.getPaddingLeft(),
            recyclerView.getPaddingTop(),
            recyclerView.getPaddingRight(),
            bottomPadding
        )
        recyclerView.addOnScrollListener(object : RecyclerView.OnScrollListener() {
            override fun onScrollStateChanged(recyclerView: RecyclerView, newState: Int) {
                super.onScrollStateChanged(recyclerView, newState)
            }
        })
        Logger2.info(
            "MaterialFormTabViewHolder",
            "needShowTimeLineView called, result is " + this.pageConfig.needTimelineView
        )
        if (this.pageConfig.needTimelineView) {
            Logger2.info("MaterialFormTabViewHolder", "need show timeline view")
            // Used only when the config asks for a timeline view. It is set with
            // setOnScrollListener, separate from the listener added above.
            recyclerView.setOnScrollListener(TabScrollListener(this, gridLayoutManager, this.recyclerView))
        }

        // Keeps the shared list free of duplicates when the same adapter is registered again.
        if (!adapters.contains(this.getAdapter())) {
            adapters.add(this.getAdapter())
        }
    }
}
