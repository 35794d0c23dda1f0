/*
 * Shows a horizontal strip of template slots under a material picker, fills the focused slot as
 * items are picked, and keeps a tip line and a go-next button in step with the fill state.
 * setConfig2 must run first. It turns each configured slot into a placeholder Item whose remark
 * holds the slot id and gives the adapter crop durations and one color per same-source group.
 * setItemSelected then writes picks into itemList at currentIndex, clears slots, and copies a pick
 * into the other slots of its color group, either silently, after a toast or after a replace
 * dialog. itemList, currentIndex and sameSourceSet carry state between these calls, and the
 * adapter is handed the same list object.
 */
package com.soltarex.album.api.ui

import android.annotation.SuppressLint
import android.app.Activity
import android.content.Context
import android.content.DialogInterface
import android.graphics.Color
import android.graphics.Rect
import android.util.AttributeSet
import android.util.TypedValue
import android.view.LayoutInflater
import android.view.View
import android.widget.RelativeLayout
import android.widget.TextView
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.soltarex.album.R
import com.soltarex.album.api.data.Item
import com.soltarex.album.api.data.MaterialSelectPageCfg
import com.lorvodex.widgets.R as WidgetsR
import com.lorvodex.widgets.dialog.XYAlertDialog
import com.lorvodex.widgets.dialog.XYAlertParams
import app.dialog.LayoutStyle
import app.loading.LoadingView
import log.Logger2
import app.album.media.SliceColor
import app.album.media.SliceColorPalette
import ui.recycler.RecyclerScrollHelper
import skin.res.SkinResources
import page.MaterialSelectView
import skin.core.ThemeManager
import app.toast.ToastHelper
import app.tracking.TrackEvent
import app.ui2.ThrottledClickListener
import util.DimensionUtils
import java.util.LinkedList
import java.util.Random

open class SlotMaterialSelectBottomView @JvmOverloads constructor(
    context: Context,
    attr: AttributeSet? = null, defStyle: Int = 0
) : RelativeLayout(context, attr, defStyle), MaterialSelectView {

    /**
     * The LoadingView is built on the first getGlobalLoadingView call, and at that point the
     * view's context must be an Activity for the cast to succeed.
     */
    private val globalLoadingViewLazy = lazy {
        LoadingView(context as Activity)
    }

    open var config = MaterialSelectPageCfg()

    /**
     * Holds the slot ids of slots emptied by a deselect, without repeats. In setItemSelected, a
     * slot in this list takes the auto-copy or dialog path instead of the silent copy with a
     * toast.
     */
    private val sameSourceSet = arrayListOf<String>()

    /**
     * With attachToRoot set to true, the layout's children are added under this view, so the
     * findViewById calls in init search that inflated tree.
     */
    private val rootView: View = LayoutInflater.from(context)
        .inflate(R.layout.capa_material_select_slot_bottom_view, this, true)

    private lateinit var recyclerView: RecyclerView
    private lateinit var tipsView: TextView
    private var listAdapter: SlotMaterialSelectListAdapter? = null

    /**
     * Both counts come from setConfig2: maxCount bounds setCurrentSelectIndex and picks the tip
     * wording, and minCount gates the go-next button.
     */
    open var maxCount = 0
    open var minCount = 0
    open var mListener: MaterialSelectView.OnItemInteractListener? = null

    /**
     * Holds one Item per slot in slot order, where remark is the slot id and an empty path marks
     * an empty slot. It stays null until a config with slots arrives.
     */
    open var itemList: MutableList<Item>? = null
    /**
     * Runs parallel to itemList and is read at currentIndex; a slot with no tip gets an empty
     * string, so updateTipText falls through to the generic wording.
     */
    private var tipList: ArrayList<String>? = null

    /**
     * Marks the focused slot, which is the one the next picked item is written into.
     */
    private var currentIndex = 0

    /**
     * The setter forwards the flag to the adapter, which already exists once init has run, so the
     * value reaches the adapter whenever it is set after construction.
     */
    var enableCrop = false
        set(value) {
            field = value
            listAdapter?.cropEnabled = field
        }

    private var goNextTextView: TextView? = null

    private var goNextTextView859: TextView? = null

    // Always shows the "859" button and hides the legacy one.
    private val goNextBtn: TextView?
        get() {
            goNextTextView?.visibility = View.GONE
            goNextTextView859?.visibility = View.VISIBLE
            return goNextTextView859
        }

    /**
     * Rejects an index above maxCount or below zero, so indexOfFirst results of -1 leave focus
     * unchanged. An index up to maxCount but past the list still moves currentIndex; only the
     * adapter highlight needs the index to be within its items.
     */
    private fun setCurrentSelectIndex(index: Int) {
        if (index > maxCount || index < 0) {
            return
        }
        currentIndex = index
        listAdapter?.let {
            val sz = it.items?.size ?: 0
            if (index >= 0 && index < sz) {
                val temp = it.selectedIndex
                it.selectedIndex = index
                // Both the old and the new position are rebound so the highlight leaves one cell
                // and appears on the other.
                it.notifyItemChanged(temp)
                it.notifyItemChanged(index)
            }
        }
    }

    /**
     * The go-next button starts disabled and dimmed to 0.4 alpha until refreshGoNextButton finds
     * at least minCount filled slots.
     */
    init {
        goNextTextView =
            rootView.findViewById(R.id.selectGoNextTv) as TextView?
        goNextTextView859 =
            rootView.findViewById(R.id.selectGoNextTv_859) as TextView?
        goNextBtn?.isSelected = false
        goNextBtn?.isEnabled = false
        goNextBtn?.alpha = 0.4f
        goNextBtn?.setOnClickListener(ThrottledClickListener(500L) {
        })
        recyclerView = rootView.findViewById<View>(R.id.slotSelectRv) as RecyclerView
        tipsView = rootView.findViewById<View>(R.id.itemSelectTipsTv) as TextView
        // The adapter's click lambdas reach it through listAdapter, which is assigned at the end
        // of this block, before any click can arrive.
        val adapter = SlotMaterialSelectListAdapter(context)
        recyclerView.adapter = adapter
        recyclerView.layoutManager =
            LinearLayoutManager(recyclerView.context, LinearLayoutManager.HORIZONTAL, false)
        recyclerView.addItemDecoration(BottomItemDecoration())

        // Tapping a slot focuses it, so the next pick goes there, and scrolls it to the centre.
        adapter.clickListener = { _, position: Int ->
            setCurrentSelectIndex(position)
            RecyclerScrollHelper.smoothScrollToCenter(recyclerView, position)
        }

        // A secondary click only rebinds that cell and leaves focus unchanged.
        adapter.secondaryClickListener = { _, position: Int ->
            listAdapter?.notifyItemChanged(position)
        }
        listAdapter = adapter
    }

    override fun setOnItemInteractListener(listener: MaterialSelectView.OnItemInteractListener) {
        mListener = listener
    }

    /**
     * Always false, so the picker never treats this view as full.
     */
    final override fun isMaxSelected(): Boolean = false

    /**
     * Returns true for any list, including an empty one.
     */
    final override fun hasSelectableItems(items: LinkedList<Item>): Boolean {
        return true
    }

    final override fun setConfig2(pageCfg: MaterialSelectPageCfg) {
        config = pageCfg
        minCount = config.minSelectCount
        maxCount = config.maxSelectCount

        // If the config has no slots, itemList and tipList keep whatever they held before.
        var slotItems = config.slotConfig?.slots

        slotItems?.let { list ->
            itemList = ArrayList(list.map {
                Item().apply {
                    remark = it.uniqueId
                }
            })
            tipList = ArrayList(list.map { it.tip ?: "" })
        }

        val slotConfig = config.slotConfig
        val durations = slotConfig?.durationList
        listAdapter?.cropTimes = durations

        // Group i takes palette color i. Past the palette's end, a random RGB color is used, with
        // the same RGB at alpha 0x21 as its second value. Every id in a group maps to the same
        // color, and setItemSelected later rebuilds a group by comparing colors.
        slotConfig?.sameSource?.let { sameSourceList ->
            listAdapter?.let {
                for (i in sameSourceList.indices) {
                    val sameSource = sameSourceList[i]
                    var color = SliceColorPalette.colors.getOrNull(i) as SliceColor?
                    if (color == null) {
                        val random = Random()
                        val r = random.nextInt(256)
                        val g = random.nextInt(256)
                        val b = random.nextInt(256)
                        color = SliceColor(Color.rgb(r, g, b), Color.argb(0x21, r, g, b))
                    }
                    for (s in sameSource.indices) {
                        val uniqueId = sameSource[s]
                        it.colorMap[uniqueId] = color
                    }
                }
                it.showColorDots = true
            }
        }

        // The adapter receives the very list object held in itemList, so later itemList.set calls
        // only need a notifyItemChanged to show.
        listAdapter?.let {
            it.items = itemList
            it.notifyDataSetChanged()
        }

        updateTipText(tipsView)
    }

    final override fun isLoading(): Boolean = true

    /**
     * Returns the 1-based position of the slot whose remark and path both match. For example, a
     * match at index 2 with a non-empty path gives 3. No match gives -1, and a match on an empty
     * slot or a null itemList gives null.
     */
    final override fun getItemIndex(item: Item): Int? {
        val sourceIndex = itemList?.indexOfFirst { it.remark == item.remark && it.path == item.path }
        val index = if (sourceIndex == -1) sourceIndex else sourceIndex?.plus(1)
        val path = itemList?.getOrNull(sourceIndex ?: -1)?.path
        if (index != -1 && path.isNullOrEmpty()) {
            return null
        }

        return index
    }

    @SuppressLint("NotifyDataSetChanged")
    final override fun setItemSelected(item: Item, isSelected: Boolean) {
        Logger2.debug(TAG, "item $item  isSelected: $isSelected")
        // Deselecting an item with no path clears the focused slot, whichever item was passed, and
        // records that slot's id in sameSourceSet.
        if (!isSelected && item.path.isNullOrEmpty()) {
            val curIndex = currentIndex
            val uniqueId = itemList?.getOrNull(curIndex)?.remark ?: ""
            recordSameSource(uniqueId)
            itemList?.set(curIndex, Item().apply { remark = uniqueId })
            listAdapter?.notifyItemChanged(currentIndex)

            updateTipText(tipsView)
            refreshGoNextButton()
            return
        }

        // The slot is found by identity, so it only matches the exact object stored in the list.
        // After the reset, focus moves to the first empty slot.
        if (!isSelected) {
            val index = itemList?.indexOfFirst {
                it === item
            } ?: -1
            if (index != -1) {
                itemList?.set(index, Item().apply { remark = item.remark })
                recordSameSource(item.remark)
                val newFocusIndex = itemList?.indexOfFirst {
                    it.path.isNullOrEmpty()
                } ?: -1
                setCurrentSelectIndex(newFocusIndex)
                listAdapter?.notifyItemChanged(index)
            }

            updateTipText(tipsView)
            refreshGoNextButton()
            return
        }

        // If the item is already in the list, a duplicate is stored so two slots never hold one
        // object. Otherwise the passed item's own remark is overwritten with this slot's id.
        if (currentIndex < (itemList?.size ?: 0)){
            val uniqueId = itemList?.getOrNull(currentIndex)?.remark ?: ""
            if (itemList?.contains(item) == true) {
                itemList?.set(currentIndex, item.duplicate().apply {
                    remark = uniqueId
                })
            } else {
                item.remark = uniqueId
                itemList?.set(currentIndex, item)
            }

            RecyclerScrollHelper.smoothScrollToCenter(recyclerView, currentIndex)

            listAdapter?.notifyItemChanged(currentIndex)
        }

        val curItem = itemList?.getOrNull(currentIndex)

        if (curItem != null) {
            // Other slots that share the current slot's color, i.e. the same source.
            val sameSourceItems = listAdapter?.let { adapter ->
                val result = ArrayList<String>()
                val color = adapter.colorMap[curItem.remark]
                if (color != null) {
                    adapter.colorMap
                        .filter { it.value == color && it.key != curItem.remark }
                        .keys
                        .takeIf { it.isNotEmpty() }
                        ?.let { result.addAll(it) }
                }
                result
            }
            if (!sameSourceItems.isNullOrEmpty()) {
                val sameSourceItemList = itemList
                val recordSourceSet = sameSourceSet
                if (sameSourceItemList != null) {
                    // Keeps the group's slots that are still empty. If every other slot in the
                    // group is empty, the whole group, including the current slot, is dropped from
                    // sameSourceSet, so the pick is copied silently below. For example, with group
                    // {a,b,c}, a picked and b and c empty, ids a, b and c are removed.
                    val nonEmptySameSourceItems = sameSourceItemList.filter {
                        it.remark in sameSourceItems && it.path.isNullOrEmpty()
                    }
                    if (sameSourceItems.isNotEmpty() && nonEmptySameSourceItems.size == sameSourceItems.size) {
                        sameSourceItems.forEach { recordSourceSet.remove(it) }
                        val curitem = curItem
                        recordSourceSet.remove(curitem.remark)
                    }
                }

                // When the slot was never recorded as cleared, the pick is copied into every slot
                // of its group and a toast reports it.
                if (!recordSourceSet.contains(curItem.remark)) {
                    copySameSourceItem(curItem, sameSourceItems)
                    ToastHelper.showResId(R.string.capa_image_template_replace_same_source_tip)
                } else {
                    // Asks first only if some slot in the group holds a different, non-empty path;
                    // otherwise the copy happens without a prompt.
                    val realItems = listAdapter?.items ?: mutableListOf()
                    val hasInReplace = realItems.any {
                        !it.path.isNullOrEmpty() && it.path != curItem.path && it.remark in sameSourceItems
                    }

                    val autoMode = listAdapter != null && !hasInReplace

                    if (autoMode) {
                        copySameSourceItem(curItem, sameSourceItems)
                    } else {
                        // The dialog cannot be cancelled, so the user must choose. Replace copies
                        // and then refreshes the tip and button, because the refresh at the end of
                        // this method ran before the answer.
                        val tip = SkinResources.getString(R.string.capa_template_sync_replace_source_tip)
                        val dialogContext = context
                        val themeResId = WidgetsR.style.Widgets_dialog
                        val params = XYAlertParams(dialogContext)
                        params.title = tip
                        params.style = LayoutStyle.NORMAL
                        params.cancelable = false
                        val replaceListener = DialogInterface.OnClickListener { _, _ ->
                            copySameSourceItem(curItem, sameSourceItems)
                            updateTipText(tipsView)
                            refreshGoNextButton()
                        }
                        val paramsContext = params.context
                        params.positiveText = paramsContext.getText(R.string.capa_replace)
                        params.positiveListener = replaceListener
                        val notReplaceListener = DialogInterface.OnClickListener { dialogInterface, _ ->
                            dialogInterface.dismiss()
                        }
                        params.negativeText = paramsContext.getText(R.string.capa_not_replace)
                        params.negativeListener = notReplaceListener

                        val dialog = XYAlertDialog(dialogContext, themeResId)
                        val controller = dialog.controller
                        if (params.title.length > 0) {
                            controller.title = params.title
                        }
                        // The dialog binds its buttons from these texts when it is created. In the
                        // normal row negativeText labels the button that fires positiveListener and
                        // neutralText the one that fires negativeListener.
                        val message = params.messageText
                        if (message.length > 0) {
                            controller.message = message
                            controller.positiveEnabled = false
                        }
                        if (params.positiveText.length > 0) {
                            val positiveText = params.positiveText
                            val positiveListener = params.positiveListener
                            controller.negativeText = positiveText
                            if (positiveListener != null) {
                                controller.positiveListener = positiveListener
                            }
                            controller.positiveEnabled = false
                        }
                        if (params.negativeText.length > 0) {
                            val negativeText = params.negativeText
                            val negativeListener = params.negativeListener
                            controller.neutralText = negativeText
                            if (negativeListener != null) {
                                controller.negativeListener = negativeListener
                            }
                        }
                        val customStyle = params.customLayoutId
                        // A customLayoutId of -1 means no custom layout, so the controller's own
                        // layout style is left alone.
                        if (customStyle != -1) {
                            controller.customLayoutStyle = customStyle
                        }
                        controller.style = params.style
                        dialog.setCancelable(params.cancelable)
                        if (params.cancelable) {
                            dialog.setCanceledOnTouchOutside(true)
                        }
                        dialog.setOnCancelListener(null)
                        dialog.setOnDismissListener(null)
                        (if (ThemeManager.currentTheme() != null) false else null) == true
                        dialog.show()
                    }
                }
            }
        }

        // Focus moves to the first empty slot, or stays put if all are filled. It only moves and
        // scrolls when the target is empty: with paths ["x","","y"] focus goes to 1, and with all
        // filled nothing changes.
        val emptyIndex = itemList?.indexOfFirst { it.path.isNullOrEmpty() } ?: -1
        val tmpIndex = if (emptyIndex == -1) currentIndex else emptyIndex
        val uniqueId = itemList?.getOrNull(tmpIndex)?.path
        if (uniqueId.isNullOrEmpty()) {
            setCurrentSelectIndex(tmpIndex)
            RecyclerScrollHelper.smoothScrollToCenter(recyclerView, currentIndex)
        }

        updateTipText(tipsView)
        refreshGoNextButton()
    }

    /**
     * Ignores null or empty ids and ids already recorded, so sameSourceSet never holds duplicates.
     */
    fun recordSameSource(remark: String?) {
        if (!remark.isNullOrEmpty() && !sameSourceSet.contains(remark)) {
            sameSourceSet.add(remark)
        }
    }

    /**
     * For each id found in itemList, stores a duplicate of curItem carrying that slot's id,
     * reports the new and previous item through onItemAdded, and rebinds the cell. Ids with no
     * slot are skipped.
     */
    fun copySameSourceItem(curItem: Item, sameSourceItems: List<String>) {
        sameSourceItems.forEach { remark ->
            val items = itemList
            if (items != null) {
                val curMaterialItem = items.find { it.remark == remark }
                curMaterialItem?.let {
                    val index = items.indexOfFirst { it.remark == remark }
                    val copyTmp = curItem.duplicate().apply {
                        this.remark = it.remark
                    }
                    items.set(index, copyTmp)
                    Logger2.debug(TAG, "copyItem: $copyTmp  origin item info: $it")
                    mListener?.onItemAdded(copyTmp, it)
                    listAdapter?.notifyItemChanged(index)
                }
            }
        }
    }

    /**
     * Counts slots with a non-empty path, and returns 0 when there is no list.
     */
    fun getCurrentSelectCount(): Int = itemList?.count { it.path.isNotEmpty() } ?: 0

    /**
     * With minCount 0, the button is enabled even when every slot is empty.
     */
    fun refreshGoNextButton() {
        val enabled = (getCurrentSelectCount() >= minCount)
        goNextBtn?.isSelected = enabled
        goNextBtn?.isEnabled = enabled
        goNextBtn?.alpha = if (enabled) 1f else 0.4f
    }

    /**
     * Picks the first case that applies: the same-source tip whenever any color group exists (even
     * when all slots are full), then the full message, then the focused slot's own tip, then
     * wording based on whether maxCount is 1. Without a list, the text is left unchanged.
     */
    fun updateTipText(view: TextView) {
        val items = itemList ?: return
        val maxCountMsg = if (listAdapter?.colorMap?.isNotEmpty() == true) {
            context.getString(R.string.capa_template_choose_same_source_tip)
        } else if (getCurrentSelectCount() == items.size) {
            context.getString(R.string.capa_select_full)
        } else if (tipList?.get(currentIndex)?.isNotEmpty() == true) {
            tipList?.get(currentIndex)
        } else {
            if (maxCount == 1) {
                context.getString(R.string.capa_select_one_photo)
            } else {
                context.getString(R.string.capa_select_one_photo_at_least)
            }
        }

        view.text = maxCountMsg
    }

    /**
     * Gives 16dp to the outer edge of the first and last cells and 2dp to every side facing a
     * neighbour; the last cell is found from itemList's size.
     */
    inner class BottomItemDecoration : RecyclerView.ItemDecoration() {
        override fun getItemOffsets(
            outRect: Rect, view: View, parent: RecyclerView,
            state: RecyclerView.State
        ) {
            super.getItemOffsets(outRect, view, parent, state)
            // viewLayoutPosition gives the position from the last layout pass, which is the one
            // the view is currently drawn at.
            val position = (view.layoutParams as RecyclerView.LayoutParams).viewLayoutPosition
            outRect.left = if (position == 0) edgeSpacing else gapSpacing
            outRect.right = if (position == (itemList?.size ?: 0) - 1) edgeSpacing else gapSpacing
        }
    }

    companion object {
        private const val TAG = "SlotImageBottomGoNextView"

        /**
         * Both spacings are converted from dp once, when the companion object is initialised, and
         * shared by every instance.
         */
        @JvmField
        val gapSpacing: Int =
            DimensionUtils.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 2).toInt()

        @JvmField
        val edgeSpacing: Int =
            DimensionUtils.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 16).toInt()
    }

    /**
     * Logs both album source fields and returns a new TrackEvent that nothing here fills in;
     * subclasses may override this.
     */
    open fun getCustomTrack(): TrackEvent {
        // The track carries the page's album sources, as in NoSlotBottomGoNextView.
        Logger2.debug("SlotMaterialSelectBottomView", "track ${config.albumSource} / ${config.capaAlbumSource}")
        return TrackEvent()
    }

    /**
     * Returns the same LoadingView on every call after the first.
     */
    open fun getGlobalLoadingView(): LoadingView {
        return globalLoadingViewLazy.value
    }

    /**
     * Reports a fixed 200 as the bottom padding the picker's list should reserve for this view.
     */
    override fun getRecyclerViewBottomPadding(): Int {
        return 200
    }
}
