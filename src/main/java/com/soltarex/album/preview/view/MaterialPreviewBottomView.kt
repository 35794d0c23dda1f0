/*
 * Shows the current media selection as a horizontal strip that can be reordered by dragging, with
 * a go-next button and a tips text that reflect the selection. A caller pushes a new selection
 * through the static refresh. It stores the list, resizes the view, updates the labels and diffs
 * the list into BottomViewAdapter. Taps, deletes and drags go to the ItemActionListener in
 * listener, and its setter also hands that listener to the adapter. After a drag, moveItem keeps
 * the adapter's own list in step. A bus subscription made in init is disposed on detach and made
 * again on attach if it was disposed.
 */
package com.soltarex.album.preview.view

import android.content.Context
import android.graphics.Canvas
import android.graphics.Rect
import android.text.format.DateUtils
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.RelativeLayout
import android.widget.TextView
import androidx.core.view.ViewCompat
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.ItemTouchHelper
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.facebook.drawee.view.SimpleDraweeView
import com.soltarex.album.R
import com.soltarex.album.api.data.Item
import com.uber.autodispose.AutoDispose
import com.uber.autodispose.ScopeProvider
import io.reactivex.disposables.Disposable
import com.lorvodex.utils.core.DisplayUtils
import com.lorvodex.utils.core.ResourceUtils
import com.lorvodex.widgets.XYImageView
import com.lorvodex.widgets.R as WidgetsR
import album.thumbnail.MediaThumbnailLoader
import app.album.decode.StateReducerFunction
import app.album.media.IndexedConsumer
import app.album.repo.ConsumerAdapter
import app.album.repo.DispatchFunction
import bus.EventBus
import app.event.BoolFlagEvent
import app.event.BoolStateEvent
import viewutils.hide
import viewutils.show
import app.media3.FileCompatProvider
import interaction.InteractionType
import app.ui.task2.TaskRunnable
import app.ui2.MediaTypes
import app.util.AppUtils
import material.select.SelectState
import java.util.LinkedList

@Suppress("DEPRECATION")
class MaterialPreviewBottomView @JvmOverloads constructor(
    context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0
) : RelativeLayout(context, attrs, defStyleAttr) {

    /**
     * Receives user actions from the strip. onItemMoved gets the layout positions reported by
     * TouchCallback.onMove, which does not reorder the adapter's data itself, while moveItem does.
     */
    interface ItemActionListener {
        fun onItemDeleted(item: Item)

        fun onItemClicked(item: Item)

        fun onItemMoved(fromPos: Int, toPos: Int)

        fun onGoNext()
    }

    var itemClickListener: ((View, Int) -> Unit)? = null

    /**
     * The setter copies the listener into selectedAdapter, whose row click handlers read that
     * copy, so both must change together.
     */
    var listener: ItemActionListener? = null
        set(value) {
            field = value
            selectedAdapter.itemActionListener = value
        }

    var currentItem: Item? = null
    var lastItem: Item? = null

    /**
     * refresh assigns the caller's list here without copying it. The adapter shows its own copy in
     * newItems, so later edits to this list reach the screen only through another refresh.
     */
    var selectedItems: LinkedList<Item> = LinkedList()

    /**
     * The adapter index whose cover is drawn as selected, where -1 means none. refresh sets it
     * only for manual updates with an index inside the list.
     */
    var selectedPosition = -1

    /**
     * Created on first access. In practice that is init's recycler setup, or the listener setter
     * if it runs first.
     */
    private val selectedAdapter: BottomViewAdapter by lazy {
        BottomViewAdapter(context)
    }

    private val holderAdapter: BottomHolderAdapter by lazy {
        BottomHolderAdapter()
    }

    /**
     * Because inflate attaches into this layout, it returns this view itself, so updateHeight
     * resizes this view's own layout params.
     */
    @JvmField val rootView: View
    var selectListView: RelativeLayout? = null
    var selectedRecyclerView: RecyclerView? = null
    var selectTipsView: TextView? = null
    var goNextView: TextView? = null
    var goNextTv: TextView? = null
    val slidesBtn: LinearLayout?
        get() {
            return null
        }

    /**
     * Kept so that the detach and attach handlers can end the bus subscription and recreate it.
     */
    private var stateDisposable: Disposable? = null

    init {
        // Must run before the findViewById calls below, which look up views in the layout inflated
        // here.
        rootView = LayoutInflater.from(context).inflate(
            R.layout.capa_no_slot_bottom_go_next_view, this, true
        )
        selectListView = findViewById(R.id.videoTemplateSelectList)
        selectedRecyclerView = findViewById(R.id.itemSelectedRv)
        selectTipsView = findViewById(R.id.itemSelectTipsTv)
        goNextView = findViewById(R.id.virtualImageGoNextTv_859)
        selectListView?.isClickable = true
        // goNextTv and goNextView end up as the same TextView.
        goNextTv = goNextView
        goNextTv?.visibility = View.VISIBLE
        goNextView?.setOnClickListener {
            listener?.onGoNext()
        }
        // Sets up a horizontal list that drags on long press, with a fixed gap after every item.
        selectedRecyclerView?.apply {
            adapter = selectedAdapter
            layoutManager = LinearLayoutManager(this.context, LinearLayoutManager.HORIZONTAL, false)

            addItemDecoration(BottomItemDecoration())

            val touchHelper = ItemTouchHelper(TouchCallback())
            touchHelper.attachToRecyclerView(this)
        }

        // Subscribes at construction, so events arrive even before the first attach.
        // onAttachedToWindow does not subscribe twice, because this subscription is not yet
        // disposed then.
        stateDisposable = subscribeStateEvents()
    }

    // Bound to the hosting scope when the context provides one
    private fun subscribeStateEvents(): Disposable {
        // When the context is not a ScopeProvider, UNBOUND gives no automatic end, so only the
        // dispose in onDetachedFromWindow stops it.
        return EventBus.observe(BoolStateEvent::class.java).`as`(
            AutoDispose.autoDisposable((context as? ScopeProvider) ?: ScopeProvider.UNBOUND)
        ).subscribe(
            ConsumerAdapter(10, DispatchFunction(this, 5)),
            IndexedConsumer(9, StateReducerFunction(3))
        )
    }

    override fun onAttachedToWindow() {
        super.onAttachedToWindow()
        // The check is != false so that it covers both a null disposable and a disposed one. A
        // view detached and then attached again gets a fresh subscription.
        if (stateDisposable?.isDisposed != false) {
            stateDisposable = subscribeStateEvents()
        }
    }

    override fun onDetachedFromWindow() {
        super.onDetachedFromWindow()
        stateDisposable?.dispose()
    }

    /**
     * Displays newItems. oldItems only holds the previous snapshot that refresh diffs against.
     */
    inner class BottomViewAdapter(context: Context) : RecyclerView.Adapter<RecyclerView.ViewHolder>() {

        val oldItems = LinkedList<Item>()
        val newItems = LinkedList<Item>()

        /**
         * Requires the view's context to be a FragmentActivity, since the cast happens when the
         * first row binds.
         */
        private val imageLoaderLazy = lazy { MediaThumbnailLoader(context as androidx.fragment.app.FragmentActivity, null) }

        var itemActionListener: MaterialPreviewBottomView.ItemActionListener? = null

        override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): Holder {
            val itemView = LayoutInflater.from(parent.context)
                .inflate(R.layout.capa_preview_item_entrance_bottom, parent, false)
            return Holder(itemView)
        }

        override fun getItemCount(): Int {
            return newItems.size
        }

        /**
         * refresh sets this to true before diffing. Each DiffCallback comparison ANDs its result
         * in, so it stays true only if every compared pair was equal.
         */
        var dirty = false

        override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
            holder as Holder
            val item = newItems[position]
            if (item != null) {
                // The !! means every row layout must contain itemEntranceBottom.
                imageLoaderLazy.value.loadThumbnail(
                    item,
                    holder.itemView.findViewById<SimpleDraweeView>(
                        R.id.itemEntranceBottom)!!
                )

                //视频添加时长展示
                if (MediaTypes.isVideo(item.path)) {
                    holder.itemView.findViewById<TextView>(R.id.durationTV)!!.also {
                        // The metadata duration is divided by 1000 into seconds. A leading zero is
                        // dropped only from minute strings: 65000 gives "01:05" and then "1:05",
                        // 5000 gives "0:05", and "1:02:03" stays as it is.
                        var time = DateUtils.formatElapsedTime((item.readDurationFromMetadata() / 1000))
                        if (time != null) {
                            time = if (time.startsWith("0") && time.length > 4) {
                                time.substring(1)
                            } else {
                                time
                            }
                        }
                        it.text = time
                    }.show()
                } else {
                    holder.itemView.findViewById<View>(R.id.durationTV)?.hide()
                }
                (holder.itemView.findViewById<View>(R.id.coverView))?.isSelected =
                    position == selectedPosition

                // These handlers capture the item bound now, and a later bind replaces them.
                holder.itemView.findViewById<ImageView>(R.id.deleteIcon)?.setOnClickListener { _ -> itemActionListener?.onItemDeleted(item) }
                holder.itemView.findViewById<XYImageView>(R.id.itemEntranceBottom)?.setOnClickListener { _ -> itemActionListener?.onItemClicked(item) }

                // Because the check is != false, tracking is attached when pageConfig or
                // needSdkTracker is null, as well as when it is true.
                if (SelectState.pageConfig?.needSdkTracker != false) {
                    AppUtils.defaultInstance.setActionCallbackWithIndex(
                        holder.itemView.findViewById<View>(R.id.itemEntranceBottom),
                        InteractionType.CLICK, 3937, FileCompatProvider(item, 1)
                    )
                }
            }
        }

        /**
         * Both checks use equals, so a changed item shows up as a remove and an insert rather than
         * an in-place change. Each check also folds its result into dirty.
         */
        inner class DiffCallback(
            val oldList: LinkedList<Item>,
            val newList: LinkedList<Item>
        ) : DiffUtil.Callback() {

            override fun areContentsTheSame(oldItemPosition: Int, newItemPosition: Int): Boolean {
                val same = oldList[oldItemPosition] == newList[newItemPosition]
                dirty = dirty && same
                return same
            }

            override fun areItemsTheSame(oldItemPosition: Int, newItemPosition: Int): Boolean {
                val same = oldList[oldItemPosition] == newList[newItemPosition]
                dirty = dirty && same
                return same
            }

            override fun getNewListSize(): Int {
                return newList.size
            }

            override fun getOldListSize(): Int {
                return oldList.size
            }
        }

        inner class Holder(itemView: View) : RecyclerView.ViewHolder(itemView)
    }

    /**
     * Inflates holder rows for each entry in items and binds nothing into them.
     */
    inner class BottomHolderAdapter : RecyclerView.Adapter<RecyclerView.ViewHolder>() {

        val items = LinkedList<Item>()

        override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
            return Holder(
                LayoutInflater.from(parent.context).inflate(
                    R.layout.capa_item_entrance_bottom_holder, parent, false
                )
            )
        }

        override fun getItemCount(): Int {
            return items.size
        }

        override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        }

        inner class Holder(itemView: View) : RecyclerView.ViewHolder(itemView)
    }

    inner class BottomItemDecoration : RecyclerView.ItemDecoration() {
        override fun getItemOffsets(
            outRect: Rect,
            view: View,
            parent: RecyclerView,
            state: RecyclerView.State
        ) {
            super.getItemOffsets(outRect, view, parent, state)
            // Every item, the last one included, gets this right-hand gap.
            outRect.right = context.resources.getDimensionPixelSize(
                WidgetsR.dimen.xhs_theme_dimension_10
            )
        }
    }

    companion object {
        /**
         * @param updateAdapter select view
         * @param animator animate msg
         */
        @JvmStatic
        @JvmOverloads
        fun refresh(
            view: MaterialPreviewBottomView,
            updateAdapter: LinkedList<Item>,
            animator: Boolean = false,
            isManual: Boolean = false,
            mediaSelectedPos: Int = -1,
            mediaSelectedCount: Int = -1,
            source: String = ""
        ) {
            // Stores the caller's list by reference, and the adapter is refreshed from it further
            // down.
            view.selectedItems = updateAdapter
            // Only manual updates move the highlight. With 3 items and mediaSelectedPos 2,
            // position 2 and the third item are stored, while 3 or -1 leave both unchanged.
            if (isManual && updateAdapter.size > mediaSelectedPos && mediaSelectedPos >= 0) {
                view.selectedPosition = mediaSelectedPos
                view.currentItem = updateAdapter[mediaSelectedPos]
            }
            // The strip is 56dp when the list is empty and 136dp otherwise. updateHeight treats 56
            // as the empty state.
            if (view.selectedItems.isEmpty()) {
                view.updateHeight(56F, animator)
            } else {
                view.updateHeight(136F, animator)
            }

            // An empty list gets a fixed label for "chat_album", for "xybridge", or for any other
            // source including the default "". Otherwise a resource format string with the count
            // is picked for the same three cases.
            val goNext: String = if (updateAdapter.size == 0) {
                if (source == "chat_album") "发送"
                else if (source == "xybridge") "上传"
                else "下一步"
            } else if (source == "chat_album") {
                ResourceUtils.getString(R.string.capa_edit_go_next_chat, updateAdapter.size)
            } else if (source == "xybridge") {
                ResourceUtils.getString(R.string.capa_edit_go_next_upload, updateAdapter.size)
            } else {
                ResourceUtils.getString(R.string.capa_edit_go_next, updateAdapter.size)
            }

            view.goNextView?.text = goNext
            // A negative count, such as the default -1, uses the resource tip. Any other value
            // builds an inline tip with that count.
            if (mediaSelectedCount < 0) {
                view.selectTipsView?.setText(R.string.capa_camera_album_selection_text)
            } else {
                val selectTips = "可选${mediaSelectedCount}张图片"
                view.selectTipsView?.text = selectTips
            }

            var animate = false

            // Compares the count shown before the diff with the new size, so it must run before
            // newItems is replaced. For example, 2 shown and 3 selected means animate.
            if (view.selectedAdapter.itemCount < view.selectedItems.size) {
                animate = true
            }

            val selectedAdapter = view.selectedAdapter
            // oldItems must take the displayed list before newItems is cleared. newItems then
            // receives a copy of the selection, and DiffUtil sends row-level updates for the
            // difference.
            selectedAdapter.dirty = true
            val oldItems = selectedAdapter.oldItems
            oldItems.clear()
            val newItems = selectedAdapter.newItems
            oldItems.addAll(newItems)
            newItems.clear()
            newItems.addAll(view.selectedItems)
            DiffUtil.calculateDiff(selectedAdapter.DiffCallback(oldItems, newItems))
                .dispatchUpdatesTo(selectedAdapter)

            // Posts the task after the next layout pass, only when the list grew and the update
            // was not manual.
            if (animate && !isManual) {
                view.selectedRecyclerView?.post(TaskRunnable(view, 12))
            }
        }
    }

    /**
     * Allows dragging after a long press in all four directions, and no swiping.
     */
    inner class TouchCallback : ItemTouchHelper.Callback() {

        override fun getMovementFlags(recyclerView: RecyclerView, viewHolder: RecyclerView.ViewHolder): Int {
            val dragFlags = ItemTouchHelper.UP or ItemTouchHelper.DOWN or ItemTouchHelper.LEFT or ItemTouchHelper.RIGHT
            return makeMovementFlags(dragFlags, 0)
        }

        override fun isItemViewSwipeEnabled(): Boolean {
            return false
        }

        override fun isLongPressDragEnabled(): Boolean {
            return true
        }

        /**
         * Returns true so that the helper goes on with the drag, but it leaves reordering the data
         * and notifying to the listener.
         */
        override fun onMove(recyclerView: RecyclerView, viewHolder: RecyclerView.ViewHolder, target: RecyclerView.ViewHolder): Boolean {
            val fromPos = viewHolder.layoutPosition
            val toPos = target.layoutPosition
            listener?.onItemMoved(fromPos, toPos)
            return true
        }

        override fun onSwiped(viewHolder: RecyclerView.ViewHolder, direction: Int) {

        }

        /**
         * Lifts the held item to 1.1 scale when a drag starts. The idle state is skipped, and
         * clearView restores the scale.
         */
        override fun onSelectedChanged(viewHolder: RecyclerView.ViewHolder?, actionState: Int) {
            super.onSelectedChanged(viewHolder, actionState)
            if (actionState == ItemTouchHelper.ACTION_STATE_IDLE) {
                return
            }
            viewHolder?.let {
                ViewCompat.animate(it.itemView).setDuration(100).scaleX(1.1F).scaleY(1.1F).start()
            }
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
            // Limits the vertical translation so the dragged item stays inside the list. With top
            // 10, height 100 and list height 120, dY 30 becomes 10 and dY -20 becomes -10.
            val currentTop = viewHolder.itemView.top + dY
            val bottom = currentTop + viewHolder.itemView.height
            val y = when {
                currentTop < 0 -> -viewHolder.itemView.top.toFloat()
                bottom > recyclerView.height -> (recyclerView.height - viewHolder.itemView.height - viewHolder.itemView.top).toFloat()
                else -> dY
            }
            super.onChildDraw(c, recyclerView, viewHolder, dX, y, actionState, isCurrentlyActive)
        }

        /**
         * Shrinks the item back to normal scale when the drag ends, undoing the lift in
         * onSelectedChanged.
         */
        override fun clearView(recyclerView: RecyclerView, viewHolder: RecyclerView.ViewHolder) {
            super.clearView(recyclerView, viewHolder)
            ViewCompat.animate(viewHolder.itemView).setDuration(100).scaleX(1.0F).scaleY(1.0F).start()
        }
    }

    /**
     * Both indices must be valid in newItems, and selectedItems is not changed here. remove drops
     * the first entry equal to fromItem, so if equal items repeat, an earlier one may be the one
     * moved.
     */
    fun moveItem(from: Int, to: Int) {
        selectedAdapter.notifyItemMoved(from, to)
        val fromItem = selectedAdapter.newItems[from]
        selectedAdapter.newItems.remove(fromItem)
        selectedAdapter.newItems.add(to, fromItem)
    }

    fun refreshItem(pos: Int) {
        // Checks the bounds against selectedItems rather than the adapter's list, then rebinds the
        // row so its cover selection is redrawn.
        if (pos >= 0 && pos < selectedItems.size) {
            selectedAdapter.notifyItemChanged(pos)
        }
    }

    fun updateHeight(heightDp: Float, animator: Boolean) {
        val view = rootView ?: return
        // With animator set, only a BoolStateEvent is posted and the size is left to its
        // subscribers. Otherwise the height is set here and a BoolFlagEvent is posted. Both events
        // carry true exactly when the height is 56dp.
        if (animator) {
            val disable = heightDp == 56F
            EventBus.post(
                BoolStateEvent(
                    disable
                )
            )
        } else {
            // The layout params may be null before the view has a parent, in which case only the
            // event is posted. Assigning the params again makes the view lay out with the new
            // height.
            val layoutParams = view.layoutParams
            layoutParams?.height = DisplayUtils.dpToPx(heightDp)
            view.layoutParams = layoutParams
            val disable = heightDp == 56F
            EventBus.post(
                BoolFlagEvent(
                    disable
                )
            )
        }
    }
}
