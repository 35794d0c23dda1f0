/*
 * Wraps another RecyclerView adapter and adds one footer row after all of its items. Positions
 * below the wrapped adapter's count go to that adapter, and the position equal to that count is
 * the footer, which gets its own view type and FootViewVH holder. Lifecycle callbacks and data
 * observers are passed on to the wrapped adapter, so its own change notifications reach the
 * RecyclerView with matching positions.
 */
package com.lorvodex.widgets.recyclerviewwidget

import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import androidx.recyclerview.widget.StaggeredGridLayoutManager
import app.ui.loadmore.FootView

class LoadMoreAdapter<A : RecyclerView.Adapter<RecyclerView.ViewHolder>>(val wrappedAdapter: A,
                                                                         private val recyclerView: LoadMoreRecycleView)
    : RecyclerView.Adapter<RecyclerView.ViewHolder>() {

    /**
     * Must not equal any view type the wrapped adapter returns, or its rows would be built as
     * footers.
     */
    private val footViewType = 9527// 尾布局的Item类型
    /**
     * Set only when a footer holder is created. Reading it earlier throws
     * UninitializedPropertyAccessException.
     */
    lateinit var footView: FootView
        private set

    override fun onAttachedToRecyclerView(recyclerView: RecyclerView) {
        super.onAttachedToRecyclerView(recyclerView)
        wrappedAdapter.onAttachedToRecyclerView(recyclerView)
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        // With 10 wrapped items, positions 0 to 9 are bound by the wrapped adapter and position 10
        // is the footer.
        if (position < wrappedAdapter.itemCount) {
            wrappedAdapter.onBindViewHolder(holder, position)
        }
        if (position == wrappedAdapter.itemCount && holder is FootViewVH) {
            // In a staggered grid, the footer is marked full-span so it sits across every column
            // instead of taking one cell.
            if (recyclerView.layoutManager is StaggeredGridLayoutManager) {
                val layoutParams = (recyclerView.layoutManager as StaggeredGridLayoutManager).generateDefaultLayoutParams()
                (layoutParams as StaggeredGridLayoutManager.LayoutParams).isFullSpan = true
                holder.itemView.layoutParams = layoutParams
            }
        }
    }

    /**
     * The payload variant follows the same split, so partial rebinds reach the wrapped adapter
     * too.
     */
    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int, list: List<Any>) {
        if (position < wrappedAdapter.itemCount) {
            wrappedAdapter.onBindViewHolder(holder, position, list)
        }
        if (position == wrappedAdapter.itemCount && holder is FootViewVH) {
            if (recyclerView.layoutManager is StaggeredGridLayoutManager) {
                val layoutParams = (recyclerView.layoutManager as StaggeredGridLayoutManager).generateDefaultLayoutParams()
                (layoutParams as StaggeredGridLayoutManager.LayoutParams).isFullSpan = true
                holder.itemView.layoutParams = layoutParams
            }
        }
    }

    override fun getItemCount(): Int {
        // The footer is always counted, so an empty wrapped adapter still gives a count of 1, with
        // the footer at position 0.
        return wrappedAdapter.itemCount + 1
    }

    override fun getItemViewType(position: Int): Int {
        return if (position == wrappedAdapter.itemCount) {
            footViewType
        } else wrappedAdapter.getItemViewType(position)
    }

    override fun onCreateViewHolder(viewGroup: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        if (viewType == footViewType) {
            footView = FootView(viewGroup.context)
            return FootViewVH(footView)
        }
        // Every other view type is built by the wrapped adapter.
        return wrappedAdapter.onCreateViewHolder(viewGroup, viewType)
    }

    override fun onDetachedFromRecyclerView(recyclerView: RecyclerView) {
        super.onDetachedFromRecyclerView(recyclerView)
        wrappedAdapter.onDetachedFromRecyclerView(recyclerView)
    }

    override fun onFailedToRecycleView(holder: RecyclerView.ViewHolder): Boolean {
        // The footer holder is passed on too, so the wrapped adapter sees holders it did not
        // create.
        return wrappedAdapter.onFailedToRecycleView(holder)
    }

    override fun onViewAttachedToWindow(holder: RecyclerView.ViewHolder) {
        super.onViewAttachedToWindow(holder)
        wrappedAdapter.onViewAttachedToWindow(holder)
    }

    override fun onViewDetachedFromWindow(holder: RecyclerView.ViewHolder) {
        super.onViewDetachedFromWindow(holder)
        wrappedAdapter.onViewDetachedFromWindow(holder)
    }

    override fun onViewRecycled(holder: RecyclerView.ViewHolder) {
        super.onViewRecycled(holder)
        wrappedAdapter.onViewRecycled(holder)
    }

    override fun registerAdapterDataObserver(observer: RecyclerView.AdapterDataObserver) {
        // The observer is registered on both adapters. If registering it on the wrapped adapter
        // throws, the exception is only printed and the wrapper stays registered.
        super.registerAdapterDataObserver(observer)
        try {
            wrappedAdapter.registerAdapterDataObserver(observer)
        } catch (e: Exception) {
            e.printStackTrace()
        }

    }

    override fun unregisterAdapterDataObserver(observer: RecyclerView.AdapterDataObserver) {
        super.unregisterAdapterDataObserver(observer)
        wrappedAdapter.unregisterAdapterDataObserver(observer)
    }

}
