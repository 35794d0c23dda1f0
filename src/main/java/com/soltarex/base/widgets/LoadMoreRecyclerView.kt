/*
 * A RecyclerView that calls loadMoreListener once the last item is fully shown. On its own it
 * records scroll direction in onScrolled and checks on each scroll-state change. Inside a
 * NestedScrollView, attaching installs LoadMoreScrollListener on that ancestor, and the non-null
 * scrollView turns both of its own checks off. loadState becomes LOADING when the callback fires,
 * which blocks further checks here; this class never sets it back to INIT.
 */
package com.soltarex.base.widgets

import android.content.Context
import android.util.AttributeSet
import androidx.core.widget.NestedScrollView
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import app.scroll.LoadMoreScrollListener

class LoadMoreRecyclerView : RecyclerView {
    constructor(context: Context) : super(context)
    constructor(context: Context, attrs: AttributeSet?) : super(context, attrs)
    constructor(context: Context, attrs: AttributeSet?, defStyleAttr: Int) : super(context, attrs, defStyleAttr)

    companion object {
        const val NONE = 0
    }

//加载中，初始状态
    enum class LoadState {
        LOADING, INIT
    }

    @JvmField var loadState = LoadState.INIT
    var loadMoreListener : (()->Unit)? = null
    var minimumLoadMoreCount = 2
    @JvmField var scrollingDown = false

    fun loadMoreIfNeeded() {
        val layoutManager = layoutManager
        if (layoutManager is LinearLayoutManager) {
            val lastCompleteVisiblePosition = layoutManager.findLastCompletelyVisibleItemPosition()
            val totalItemCount = layoutManager.itemCount
            // With 10 items the last fully visible index must be at least 9. An empty list gives
            // -1 >= -1, but 0 < minimumLoadMoreCount stops it, and so does a single item at the
            // default of 2.
            if (lastCompleteVisiblePosition >= totalItemCount - 1 && totalItemCount >= minimumLoadMoreCount){
                loadState = LoadState.LOADING
                loadMoreListener?.invoke()
                // Clears the direction flag so the next idle event does not fire again unless the
                // list is still at its end.
                scrollingDown = false
            }
        }
    }

    @JvmField var scrollView : NestedScrollView? = null
    override fun onAttachedToWindow() {
        super.onAttachedToWindow()
        // 在视图连接到窗口时，逐级向上查找父view中的NestedScrollView
        var parent = this.parent
        while (parent != null) {
            if (parent is NestedScrollView) {
                scrollView = parent
                parent.setOnScrollChangeListener(LoadMoreScrollListener(this))
                break
            }
            parent = parent.parent
        }
    }
    override fun onDetachedFromWindow() {
        super.onDetachedFromWindow()
        // With scrollView cleared, the standalone checks in onScrollStateChanged and onScrolled
        // apply until the next attach.
        scrollView = null
    }

    override fun onScrollStateChanged(state: Int) {
        super.onScrollStateChanged(state)
        if (scrollView == null && loadState != LoadState.LOADING) {
            // Checks when the last move was downward or the list cannot scroll further down, as
            // with a short list that fits on screen.
            if (scrollingDown || !canScrollVertically(1)) {
                loadMoreIfNeeded()
            }
        }
    }

    override fun onScrolled(dx: Int, dy: Int) {
        super.onScrolled(dx, dy)
        if (scrollView == null) {
            scrollingDown = dy > 0
        }
    }
}
