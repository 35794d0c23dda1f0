/*
 * RecyclerView that asks a listener for more data near the end of the list. onScrolled records
 * whether the last scroll went down. When the scroll state changes after a downward scroll, or
 * when the list cannot scroll further down, checkLoadMore tests how close the last fully visible
 * item is to the end. Both scroll events are also forwarded to an optional scroll listener.
 */
package com.soltarex.album.select.ui.recyclerview

import android.content.Context
import android.util.AttributeSet
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView

/**
 * 支持 LoadMore 的 RecyclerView
 */
class MaterialLoadMoreRecyclerView(context: Context, attrs: AttributeSet) : RecyclerView(context, attrs) {

    private var isScrollingDown = false
    private var loadMoreListener: OnLoadMoreListener? = null
    private var scrollListener: OnScrollListener? = null

    /**
     * Works only with LinearLayoutManager or its subclasses; any other layout manager never
     * triggers loading.
     */
    fun checkLoadMore() {
        layoutManager?.let { lm ->
            if (lm is LinearLayoutManager) {
                val lastVisibleItem = lm.findLastCompletelyVisibleItemPosition()
                val totalItemCount = lm.itemCount
                
                // 检查是否接近底部（剩余15个item时触发）
                if (lastVisibleItem >= totalItemCount - 15) {
                    // With 100 items, this fires when the last fully visible position is 85 or
                    // higher. An empty list gives -1 >= -15 and fires too. It fires again on every
                    // qualifying state change.
                    loadMoreListener?.onLoadMore()

                }
            }
        }
    }

    override fun onScrollStateChanged(state: Int) {
        super.onScrollStateChanged(state)
        // Skips the check after an upward scroll that stays away from the end, so loading is tied
        // to downward movement or reaching the bottom.
        if (isScrollingDown || !canScrollVertically(1)) {
            checkLoadMore()
        }
        scrollListener?.onScrollStateChanged2(state)
    }

    override fun onScrolled(dx: Int, dy: Int) {
        super.onScrolled(dx, dy)
        // Reflects only the most recent scroll step; a step with dy 0 counts as not scrolling
        // down.
        isScrollingDown = dy > 0
        scrollListener?.onScrolled2()
    }

    // 供外部调用的方法
    fun setLoadMoreEnable(enable: Boolean) {
        // 当前为空实现
    }

    fun setLoadMoreListener(listener: OnLoadMoreListener) {
        this.loadMoreListener = listener
    }

    fun setOnScrollListener(listener: OnScrollListener) {
        this.scrollListener = listener
    }

    /**
     * 加载更多回调接口
     */
    interface OnLoadMoreListener {
        fun onLoadMore()
    }

    /**
     * 滚动监听器接口
     */
    interface OnScrollListener {
        fun onScrollStateChanged2(newState: Int)
        fun onScrolled2()
    }
}
