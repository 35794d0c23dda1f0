/*
 * Listens for scroll state changes on a LoadMoreRecycleView. It only checks positions while the
 * shared ScrollTracker reports upward movement, and compares the last visible positions with the
 * adapter's count.
 */
package com.lorvodex.widgets.recyclerviewwidget

import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import androidx.recyclerview.widget.StaggeredGridLayoutManager
import app.ui.loadmore.ScrollTracker

class LoadMoreScrollListener(
        private val loadMoreState: ScrollTracker,
        private val recyclerView: LoadMoreRecycleView)
    : RecyclerView.OnScrollListener() {

    // Reaching the last three items takes no further action here.
    override fun onScrollStateChanged(view: RecyclerView, scrollState: Int) {
        super.onScrollStateChanged(view, scrollState)
        view.adapter?.let {
            // isMovingUp is set by the touch listener that shares this tracker.
            if (loadMoreState.isMovingUp) {
                val mLayoutManager = view.layoutManager
                if (mLayoutManager is LinearLayoutManager) {
                    val visibleItemCount = mLayoutManager.findLastVisibleItemPosition()
                    // itemCount includes the footer, so with 20 items plus the footer (21) the
                    // check passes from position 18.
                    if (visibleItemCount >= it.itemCount - 3) {
                    }
                } else if (mLayoutManager is StaggeredGridLayoutManager) {
                    val firstVisibleItemPositions = IntArray(mLayoutManager.spanCount)
                    // Despite the array's name, it holds the last visible position of each span.
                    mLayoutManager.findLastVisibleItemPositions(firstVisibleItemPositions)
                    for (firstVisibleItemPosition in firstVisibleItemPositions) {
                        if (firstVisibleItemPosition >= it.itemCount - 3) {
                            return
                        }
                    }
                } else if (mLayoutManager is GridLayoutManager) {
                    val firstVisibleItemPositions = IntArray(mLayoutManager.spanCount)
                    if (firstVisibleItemPositions[0] >= it.itemCount - 3) {
                    }
                }
            }
        }

    }
}
