/*
 * A RecyclerView that wraps every adapter it is given in LoadMoreAdapter, so a footer row always
 * follows the items. It uses a vertical linear layout by default and can switch to staggered or
 * grid layouts. One ScrollTracker is shared with the scroll and touch listeners that
 * setOnLastItemVisibleListener installs. onInterceptTouchEvent stops a fling that has reached
 * either end when a new touch starts.
 */
package com.lorvodex.widgets.recyclerviewwidget

import android.content.Context
import android.graphics.Rect
import android.util.AttributeSet
import android.view.MotionEvent
import androidx.recyclerview.widget.RecyclerView
import app.ui.loadmore.FootViewScrollListener
import app.ui.loadmore.OnLastItemVisibleListener
import app.ui.loadmore.ScrollTracker

 open class LoadMoreRecycleView : RecyclerView {

    /**
     * Shared state between the scroll listener and the touch listener, and also used to measure
     * item heights.
     */
    private val loadMoreHelper = ScrollTracker()

    constructor(context: Context) : super(context) {
        layoutManager = VerticalLinearLayoutManager(context)
    }

    constructor(context: Context, attrs: AttributeSet?) : super(context, attrs) {
        layoutManager = VerticalLinearLayoutManager(context)
    }

    constructor(context: Context, attrs: AttributeSet?, defStyleAttr: Int) : super(context, attrs, defStyleAttr) {
        layoutManager = VerticalLinearLayoutManager(context)
    }

    //计算屏幕中剩余的高度
    internal fun getRemainHeightInScreen(): Int {
        // Returns the visible window height minus the measured item height. For example, a frame
        // from 0 to 1920 with items measuring 1500 leaves 420.
        val height = Rect()
        val itemHeight = loadMoreHelper.measureItemsHeight(this, (childCount - 1))
        this.getWindowVisibleDisplayFrame(height)
        return height.bottom - height.top - itemHeight
    }


    override fun setAdapter(adapter: Adapter<*>?) {
        // getAdapter therefore returns the LoadMoreAdapter wrapper, not the adapter passed in.
        // Null clears the adapter without wrapping.
        super.setAdapter(if (adapter == null) null else LoadMoreAdapter(adapter as RecyclerView.Adapter<RecyclerView.ViewHolder>, this))
    }

    fun setStaggeredGridLayoutManager(spanCount: Int) {
        layoutManager = StaggeredSpanLayoutManager(spanCount)
    }

    fun setGridLayout(spanCount: Int) {
        layoutManager = GridSpanLayoutManager(context, spanCount)
    }

    fun setOnLastItemVisibleListener(listener: OnLastItemVisibleListener) {
        // Each call adds another scroll listener and replaces the touch listener. Both use the
        // same tracker.
        addOnScrollListener(LoadMoreScrollListener(loadMoreHelper, this))
        setOnTouchListener(FootViewScrollListener(loadMoreHelper))
    }

    final override fun onInterceptTouchEvent(e: MotionEvent?): Boolean {
        // The state is read before super runs, because super may change it while handling the
        // event.
        val scrolling = scrollState == RecyclerView.SCROLL_STATE_SETTLING
        val isInterceptor = super.onInterceptTouchEvent(e)
        if (e != null && e.actionMasked == MotionEvent.ACTION_DOWN && scrolling) {
            parent.requestDisallowInterceptTouchEvent(false)
            // A touch during a fling that has reached the top or bottom stops the fling and is not
            // intercepted, so child views receive the press.
            if (!canScrollVertically(1) || !canScrollVertically(-1)) {
                stopScroll()
                return false
            }
        }
        return isInterceptor
    }

}
