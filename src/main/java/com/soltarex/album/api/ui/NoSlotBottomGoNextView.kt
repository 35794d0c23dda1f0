/*
 * Shows the selected materials as a horizontal strip of thumbnails that can be dragged to reorder,
 * with a next-step button below, and reports user actions to a
 * MaterialSelectView.OnItemInteractListener. The init block inflates the layout and looks up the
 * child views. It then wires the strip to NoSlotBottomGoNextViewAdapter, a spacing decoration and
 * an ItemTouchHelper driven by TouchCallback. Callers push the current selection in with
 * updateSelectedItems and switch the button with setGoNextEnabled. Clicks, deletions and drag
 * moves flow back out through mListener. Pressing the button while it is selected passes the
 * adapter's list to onSelectionConfirmed, an empty hook for subclasses.
 */
package com.soltarex.album.api.ui

import android.content.Context
import android.graphics.Canvas
import android.graphics.Rect
import android.os.Build
import android.os.VibrationEffect
import android.os.Vibrator
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.widget.LinearLayout
import android.widget.RelativeLayout
import android.widget.TextView
import androidx.core.view.ViewCompat
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.ItemTouchHelper
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.soltarex.album.R
import com.soltarex.album.api.data.Item
import com.soltarex.album.api.data.MaterialSelectPageCfg
import com.lorvodex.utils.core.ResourceUtils
import com.lorvodex.widgets.R as WidgetsR
import albumui.ItemListener
import log.Logger2
import page.MaterialSelectView
import app.tracking.TrackEvent
import java.util.LinkedList

/**
 * 底部「下一步」选择条：展示已选素材的缩略图列表，支持拖拽排序。
 */
open class NoSlotBottomGoNextView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : RelativeLayout(context, attrs, defStyleAttr), MaterialSelectView {


    /**
     * Created on first use; the init block assigns selectedAdapter.itemListener unconditionally,
     * so the adapter exists by the end of construction.
     */
    private val adapterLazy = lazy {
        NoSlotBottomGoNextViewAdapter(context)
    }
    private val selectedAdapter by adapterLazy
    /**
     * Receives item clicks, deletions and drag moves; while it is null those events are dropped.
     */
    open var mListener: MaterialSelectView.OnItemInteractListener? = null

    /** 素材选择页配置 */
    open var config = MaterialSelectPageCfg()

    /**
     * These MaterialSelectView queries return fixed answers: always max-selected, never loading,
     * and no selectable items whatever list is passed.
     */
    override fun isMaxSelected(): Boolean = true

    override fun isLoading(): Boolean = false

    override fun hasSelectableItems(items: LinkedList<Item>): Boolean = false


    /**
     * Final no-ops: this view keeps no per-item selection index, and subclasses cannot override
     * these two methods.
     */
    final override fun getItemIndex(item: Item): Int? = null

    final override fun setItemSelected(item: Item, select: Boolean) = Unit

    override fun getRecyclerViewBottomPadding(): Int = 200

    override fun setConfig2(config2: MaterialSelectPageCfg) {
        this.config = config2
    }

    /**
     * handleNextClick sets this to the adapter's own items list, not a copy, so later
     * updateSelectedItems calls change its contents too.
     */
    var selectedItems: LinkedList<Item>? = null

    private val rootView: View?

    @JvmField var selectedRecyclerView: RecyclerView? = null
    private var bottomContainer: LinearLayout? = null
    private var bottomContainerV2: LinearLayout? = null
    protected var selectTipsView: TextView? = null
    private var virtualGoNextTv: TextView? = null
    private var virtualGoNextTvAlt: TextView? = null
    private var virtualGoNextContainer: RelativeLayout? = null
    private var goNextTvV2: TextView? = null

    inner class TouchCallback : ItemTouchHelper.Callback() {
        /**
         * 按变化flags, 响应/不响应, 拖拽或者滑动
         */
        override fun getMovementFlags(recyclerView: RecyclerView, viewHolder: RecyclerView.ViewHolder) = run {
            // Drag is allowed in all four directions (DRAG_FLAG) and the swipe flags are zero, so
            // ItemTouchHelper starts no swipes.
            makeMovementFlags(DRAG_FLAG, 0)
        }

        override fun onSelectedChanged(viewHolder: RecyclerView.ViewHolder?, actionState: Int) {
            super.onSelectedChanged(viewHolder, actionState)
            // The idle state arrives when a drag ends; the enlargement below is undone in
            // clearView instead.
            if (actionState == ItemTouchHelper.ACTION_STATE_IDLE) {
                return
            }
            if (actionState == ItemTouchHelper.ACTION_STATE_DRAG) {
                // 震动
                val vibrator = context.getSystemService(Context.VIBRATOR_SERVICE) as Vibrator
                // Vibration runs once when a drag begins.
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
                    vibrator.vibrate(VibrationEffect.createPredefined(VibrationEffect.EFFECT_TICK))
                } else {
                    vibrator.vibrate(VibrationEffect.createOneShot(50, VibrationEffect.DEFAULT_AMPLITUDE))
                }
            }
            // Any non-idle state enlarges the held thumbnail to 1.1 times its size over 100 ms as
            // pick-up feedback.
            viewHolder?.let {
                ViewCompat.animate(it.itemView).setDuration(100).scaleX(1.1f).scaleY(1.1f)
                    .start()
            }
        }

        override fun clearView(recyclerView: RecyclerView, viewHolder: RecyclerView.ViewHolder) {
            super.clearView(recyclerView, viewHolder)
            // Restores normal scale when the drag finishes, pairing with the 1.1 scale set in
            // onSelectedChanged.
            ViewCompat.animate(viewHolder.itemView).setDuration(100).scaleX(1.0f).scaleY(1.0f)
                .start()
        }

        /**
         * The adapter data is not reordered here; only the two layout positions go to mListener,
         * and returning true tells ItemTouchHelper the move was accepted.
         */
        override fun onMove(recyclerView: RecyclerView, viewHolder: RecyclerView.ViewHolder, target: RecyclerView.ViewHolder): Boolean {
            val fromPos = viewHolder.layoutPosition
            val toPos = target.layoutPosition
            mListener?.onItemMoved(fromPos, toPos)
            return true

        }

        /**
         * 当用户将Item移除时会调用该方法
         *
         * @param viewHolder ViewHolder
         * @param direction  方向
         */
        override fun onSwiped(viewHolder: RecyclerView.ViewHolder, direction: Int) {
        }

        override fun onChildDraw(
            c: Canvas,
            recyclerView: RecyclerView,
            viewHolder: RecyclerView.ViewHolder,
            dX: Float,
            dY: Float,
            actionState: Int,
            isCurrentlyActive: Boolean
        ) {
            // Clamps vertical movement so the dragged item stays inside the strip. Above the top
            // it is drawn with no vertical offset. Below the bottom, dY is cut to the offset that
            // puts its bottom on the edge: strip height 100, item height 80, top 10 and dY 30 give
            // a bottom of 120, so dY becomes 100 - 80 - 10 = 10. dX passes through unchanged.
            var realDY = dY
            val top = viewHolder.itemView.top + dY
            var down = top + viewHolder.itemView.height
            if (top < 0) {
                realDY = 0f
            } else if (down > recyclerView.height) {
                down = (recyclerView.height - viewHolder.itemView.height - viewHolder.itemView.top).toFloat()
                realDY = down
            }
            super.onChildDraw(c, recyclerView, viewHolder, dX, realDY, actionState, isCurrentlyActive)
        }
    }

    fun handleNextClick() {
        Logger2.debug("NoSlotBottomGoNextView", "点击下一步")
        // The returned TrackEvent is discarded here; only the side effects of getCustomTrack
        // happen.
        getCustomTrack()
        selectedItems = selectedAdapter.items

        selectedItems?.let {
            onSelectionConfirmed(it)
        }
    }

    /**
     * 下一步按钮已选中时进入下一步，否则保持半透明
     */
    fun onGoNextClick() {
        // The selected state set by setGoNextEnabled is the gate; an unselected button only
        // re-applies the dimmed 0.4 alpha.
        if (getGoNextBtn()?.isSelected == true) {
            handleNextClick()
        } else {
            getGoNextBtn()?.alpha = 0.4f
        }
    }

    /**
     * Empty hook for subclasses; it receives the adapter's live list.
     */
    open fun onSelectionConfirmed(items: LinkedList<Item>) {
    }


    /**
     * Overridable tracking hook; this default only logs placeholder page names and returns an
     * empty TrackEvent.
     */
    open fun getCustomTrack(): TrackEvent {
        var sourcePage = "default_source_page"
        var subSourcePage = "default_capa_source_page"

        Logger2.debug("NoSlotBottomGoNextView", "track $sourcePage / $subSourcePage")
        return TrackEvent()
    }

    fun updateSelectedItems(items: LinkedList<Item>): Boolean {
        // This must be computed before the lists are swapped. It is true only when the new list is
        // longer than what is shown, for example 2 shown and 3 passed.
        val shouldScrollToEnd = items.size > this.selectedAdapter.itemCount
        val adapter = selectedAdapter
        // contentsSame starts true and DiffCallback ANDs every comparison into it. The result
        // turns false once DiffUtil finds one unequal pair, and stays true if no pair is compared,
        // for example when either list is empty.
        adapter.contentsSame = true
        // The old contents are copied into oldItems before items is cleared, because the diff must
        // read both versions after the swap.
        adapter.oldItems.clear()
        adapter.oldItems.addAll(adapter.items)
        adapter.items.clear()
        adapter.items.addAll(items)
        DiffUtil.calculateDiff(adapter.DiffCallback(adapter.oldItems, adapter.items)).dispatchUpdatesTo(adapter)
        val sameItems = adapter.contentsSame

        // 滚动到最后一条
        if (shouldScrollToEnd) {
            // Posted so the scroll runs after the dispatched updates are applied; with 3 items it
            // scrolls to index 2.
            this.selectedRecyclerView?.post {
                this.selectedRecyclerView?.scrollToPosition(this.selectedAdapter.itemCount - 1)
            }
        }
        return sameItems
    }

    /**
     * 设置下一步按钮是否可用
     */
    fun setGoNextEnabled(enable: Boolean) {
        // isSelected is the flag onGoNextClick checks, and the container's enabled state decides
        // whether its init click listener fires. The alpha of 1.0 or 0.4 shows which state is set.
        getGoNextBtn()?.isSelected = enable
        virtualGoNextContainer?.isEnabled = enable
        getGoNextBtn()?.alpha = if (enable) {
            1.0f
        } else {
            0.4f
        }
    }

    fun setGoNextText(text: String) {
        // The text goes to the main button while bottomContainer is visible, and to goNextTvV2
        // otherwise.
        val bottomVisible = bottomContainer?.visibility == View.VISIBLE
        if (bottomVisible) {
            getGoNextBtn()?.text = text
        } else {
            goNextTvV2?.text = text
        }
    }

    /**
     * 返回当前配置的下一步按钮
     */
    private fun getGoNextBtn(): TextView? {
        // Every call, including those from the setters, hides virtualGoNextTv and shows
        // virtualGoNextTvAlt, which is always the button returned.
        virtualGoNextTv?.visibility = View.GONE
        virtualGoNextTvAlt?.visibility = View.VISIBLE
        return virtualGoNextTvAlt
    }

    inner class BottomItemDecoration : RecyclerView.ItemDecoration() {

        override fun getItemOffsets(outRect: Rect, view: View, parent: RecyclerView, state: RecyclerView.State) {
            super.getItemOffsets(outRect, view, parent, state)
            // Both sides get the same spacing, so neighbouring thumbnails sit twice that dimension
            // apart.
            outRect.left = context.resources.getDimensionPixelSize(WidgetsR.dimen.xhs_theme_dimension_4)
            outRect.right = context.resources.getDimensionPixelSize(WidgetsR.dimen.xhs_theme_dimension_4)
        }
    }

    override fun setOnItemInteractListener(mListener: MaterialSelectView.OnItemInteractListener) {
        this.mListener = mListener
    }

    companion object {

        /** 可以拖动的方向flag */
        private const val DRAG_FLAG = ItemTouchHelper.UP.or(ItemTouchHelper.DOWN) or ItemTouchHelper.LEFT.or(ItemTouchHelper.RIGHT)

    }

    init {

        // Inflated with attachToRoot true, so the layout's views become children of this
        // RelativeLayout, and the lookups below search it.
        rootView = LayoutInflater.from(context).inflate(R.layout.capa_no_slot_bottom_go_next_view, this, true)

        selectedRecyclerView = rootView?.findViewById(R.id.itemSelectedRv)

        bottomContainer = rootView?.findViewById(R.id.bottomContainer)
        bottomContainerV2 = rootView?.findViewById(R.id.bottomContainerV2)

        selectTipsView = rootView?.findViewById(R.id.itemSelectTipsTv)

        virtualGoNextTv = rootView?.findViewById(R.id.virtualImageGoNextTv)

        virtualGoNextTvAlt = rootView?.findViewById(R.id.virtualImageGoNextTv_859)

        virtualGoNextContainer = rootView?.findViewById(R.id.rl_virtual_go_next)
        // The container starts disabled, so its click does nothing until setGoNextEnabled(true).
        // goNextTvV2 has no such gate and relies on the selected check in onGoNextClick.
        virtualGoNextContainer?.isEnabled = false
        goNextTvV2 = rootView?.findViewById(R.id.goNextTvV2)

        virtualGoNextContainer?.setOnClickListener {
            onGoNextClick()
        }
        goNextTvV2?.setOnClickListener {
            onGoNextClick()
        }

        selectTipsView?.text = ResourceUtils.getString(R.string.capa_need_update_photos, 15)
        selectedRecyclerView?.apply {
            this.adapter = selectedAdapter
            this.layoutManager = LinearLayoutManager(this.context, LinearLayoutManager.HORIZONTAL, false)
            this.addItemDecoration(BottomItemDecoration())

            val touchHelper = ItemTouchHelper(TouchCallback())
            touchHelper.attachToRecyclerView(this)
        }

        // Adapter events are forwarded to mListener when they happen, so a listener set after
        // construction still receives them.
        this.selectedAdapter.itemListener = object : ItemListener {
            override fun onItemClicked(item: Item) {
                mListener?.onItemClicked(this@NoSlotBottomGoNextView, item)
            }

            override fun onDeleteClicked(item: Item) {
                mListener?.onItemRemoved(item)
            }
        }
    }
}
