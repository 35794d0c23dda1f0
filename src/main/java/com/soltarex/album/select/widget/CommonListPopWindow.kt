/*
 * Dropdown list popup with a mask view, used as the album list window. The list starts invisible.
 * showAsDropDown shows the mask and posts a task to the content view after the base class queues
 * the show. dismiss, whether called directly or from a mask tap, first slides the list up and
 * closes the window only when that animation ends.
 */
package com.soltarex.album.select.widget

import android.content.Context
import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.view.animation.AccelerateDecelerateInterpolator
import android.widget.ListView
import android.widget.PopupWindow
import com.soltarex.album.R
import com.soltarex.album.api.data.MaterialSelectPageCfg
import app.widget.listener.ListItemClickListener
import app.ui.task2.TaskRunnable
import viewutils.hide
import viewutils.show

class CommonListPopWindow @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyle: Int = 0
) : FixedPopupWindow(context) {

    val maskView: View?

    var listener: OnItemSelectListener? = null
    var selectConfig: MaterialSelectPageCfg? = null

    val listView: ListView?

    // Slides the list up and dismisses the window when the animation ends
    fun animateDismiss() {
        // The list moves up by its own height over 300 ms, e.g. 600 px. Without a list view the
        // chain does nothing and the window stays open.
        val listHeight = listView?.height ?: 0
        listView?.clearAnimation()
        listView?.animate()?.translationY(-listHeight.toFloat())?.setDuration(300)
            ?.setInterpolator(AccelerateDecelerateInterpolator())
            ?.setListener(object : android.animation.AnimatorListenerAdapter() {
                // This calls the base dismiss directly, since this class's dismiss would start the
                // animation again.
                override fun onAnimationEnd(animation: android.animation.Animator) = super@CommonListPopWindow.dismiss()
            })?.start()
    }

    override fun dismiss() {
        animateDismiss()
    }

    override fun setOnDismissListener(onDismissListener: PopupWindow.OnDismissListener?) {
        super.setOnDismissListener(onDismissListener)
        // Setting a dismiss listener also hides the mask.
        maskView?.let { it.hide() }
    }

    override fun showAsDropDown(anchor: View, xoff: Int, yoff: Int, gravity: Int) {
        super.showAsDropDown(anchor, xoff, yoff, gravity)
        maskView?.let { it.show() }
        // These steps run after the base call returns and before the posted show has run. They
        // also run when the base call skipped the show.
        contentView.post(TaskRunnable(this, 16))
    }

    init {
        val popupWindowView =
            LayoutInflater.from(context).inflate(R.layout.capa_common_layout_list_popup, null)
        contentView = popupWindowView
        setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
        isFocusable = true
        isOutsideTouchable = true
        maskView = popupWindowView.findViewById(R.id.popMaskView)
        listView = popupWindowView.findViewById(R.id.contentListView)
        listView?.visibility = View.INVISIBLE
        listView?.onItemClickListener = ListItemClickListener(this)
        maskView?.setOnClickListener { dismiss() }
    }

    interface OnItemSelectListener {
        fun onItemSelected(index: Int)
    }
}
