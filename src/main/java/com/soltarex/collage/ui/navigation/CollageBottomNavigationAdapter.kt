/*
 * Backs a RecyclerView with a fixed row of five editor panel tabs and tracks which one is
 * selected. A click stores the tapped panel, rebinds every row so that only that tab shows as
 * selected, then passes the panel to onItemSelected. An item decoration, added on attach and
 * removed on detach, spreads the spare width evenly between the tabs.
 */
package com.soltarex.collage.ui.navigation

import android.graphics.Rect
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.view.isVisible
import androidx.recyclerview.widget.RecyclerView
import collage.state.EditorPanel
import com.soltarex.collage.R
import com.soltarex.collage.databinding.ItemCollageBottomNavigationBinding

internal class CollageBottomNavigationAdapter(
    val onItemSelected: (EditorPanel) -> Unit,
) : RecyclerView.Adapter<RecyclerView.ViewHolder>() {
    private val items = listOf(
        NavigationItem(EditorPanel.CANVAS, R.drawable.collage_tab_canvas, R.string.collage_panel_canvas_title),
        NavigationItem(EditorPanel.PHOTO, R.drawable.collage_tab_photo, R.string.collage_panel_photo_title),
        NavigationItem(EditorPanel.STICKER, R.drawable.collage_tab_sticker, R.string.collage_panel_sticker_title),
        NavigationItem(EditorPanel.TEXT, R.drawable.collage_tab_text, R.string.collage_panel_text_title),
        NavigationItem(EditorPanel.SHAPE, R.drawable.collage_tab_shape, R.string.collage_panel_shape_title),
    )

    /**
     * Starts on CANVAS and changes only when a tab is clicked.
     */
    private var selectedPanel = EditorPanel.CANVAS

    private val spacingDecoration = object : RecyclerView.ItemDecoration() {
        override fun getItemOffsets(
            outRect: Rect,
            view: View,
            parent: RecyclerView,
            state: RecyclerView.State,
        ) {
            val position = parent.getChildAdapterPosition(view)
            // The last tab gets no right offset, so gaps are added only between tabs.
            if (position >= itemCount - 1) return
            val itemWidth = view.layoutParams.width
            val availableWidth = parent.width - parent.paddingStart - parent.paddingEnd
            // With 1000px available and five 160px tabs, 200px is left over and split into 4 gaps
            // of 50px. When the tabs overflow, the negative result becomes 0.
            val spacing = (availableWidth - itemWidth * itemCount) / (itemCount - 1)
            outRect.right = if (spacing < 0) 0 else spacing
        }
    }

    override fun getItemCount(): Int = items.size

    override fun onAttachedToRecyclerView(recyclerView: RecyclerView) {
        super.onAttachedToRecyclerView(recyclerView)
        // Removing first keeps a repeated attach from adding the decoration twice and doubling the
        // gaps.
        recyclerView.removeItemDecoration(spacingDecoration)
        recyclerView.addItemDecoration(spacingDecoration)
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        val inflater = LayoutInflater.from(parent.context)
        val binding = ItemCollageBottomNavigationBinding.inflate(inflater, parent, false)
        return NavigationViewHolder(binding)
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        // The cast holds because onCreateViewHolder only creates NavigationViewHolder.
        val vh = holder as NavigationViewHolder
        val item = items[position]
        val isSelected = items[position].panel == selectedPanel

        // 绑定图标、标题和选中状态
        vh.binding.run {
            ivNavigationIcon.apply {
                setImageResource(item.iconRes)
                // Unselected tabs are dimmed only slightly, to 0.96 alpha.
                alpha = if (isSelected) 1.0f else 0.96f
            }
            tvNavigationTitle.apply {
                setText(item.titleRes)
                this.isSelected = isSelected
                alpha = if (isSelected) 1.0f else 0.96f
            }
            // The indicator stays hidden for every tab; selection shows only through isSelected
            // and alpha.
            viewNavigationIndicator.isVisible = false
            root.isSelected = isSelected
            root.setOnClickListener {
                selectedPanel = item.panel
                // The whole list is rebound because the previously selected tab must lose its
                // selected state as well.
                notifyDataSetChanged()
                onItemSelected(item.panel)
            }
        }
    }

    override fun onDetachedFromRecyclerView(recyclerView: RecyclerView) {
        super.onDetachedFromRecyclerView(recyclerView)
        recyclerView.removeItemDecoration(spacingDecoration)
    }

    /**
     * Ties a panel to its tab icon and title resources.
     */
    data class NavigationItem(
        val panel: EditorPanel,
        val iconRes: Int,
        val titleRes: Int,
    )

    private class NavigationViewHolder(
        val binding: ItemCollageBottomNavigationBinding,
    ) : RecyclerView.ViewHolder(binding.root) {
        companion object {
            const val DEFAULT_VIEW_TYPE = 0
        }
    }
}
