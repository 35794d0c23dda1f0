/*
 * Title bar of the album picker that shows the current album name and an indicator image, and
 * opens a full-width list popup of albums below itself. showPopupWindow builds the
 * CommonListPopWindow once, sizes it with getPopupWindowHeight, styles its list and hands over the
 * stored selectConfig and adapter. Every call, first or not, then posts a PopupToggleEvent on the
 * bus and queues a PopupPositionTask on this view. selectConfig is copied only when the window is
 * created, but adapter may be set at any time.
 */
package com.soltarex.album.select.widget

import android.content.Context
import android.graphics.Rect
import android.graphics.drawable.ColorDrawable
import android.os.Build
import android.util.AttributeSet
import android.util.TypedValue
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.BaseAdapter
import android.widget.ImageView
import android.widget.RelativeLayout
import android.widget.TextView
import androidx.core.content.ContextCompat
import app.album.decode.ClickHandler
import com.soltarex.album.R
import com.soltarex.album.api.data.MaterialSelectPageCfg
import com.lorvodex.utils.core.ScreenUtils
import device.EditorActionListener
import util.DimensionUtils
import bus.EventBus
import app.widget.listener.PopupDismissListener
import listener.PopupPositionTask
import java.util.Locale

/**
 *  相册顶部标题区域
 */
class AlbumPopLayout : RelativeLayout {

    @JvmField var listener: OnAlbumPopLayoutListener? = null
    var selectConfig: MaterialSelectPageCfg? = null

    /**
     * All three constructors inflate the same layout and attach the same click handler, so any one
     * of them fully sets up the view.
     */
    constructor(context: Context) : super(context) {
        LayoutInflater.from(context).inflate(R.layout.capa_material_album_popup_layout, this, true)
        setOnClickListener(ClickHandler(this, 3))
    }

    constructor(context: Context, attr: AttributeSet?) : super(context, attr) {
        LayoutInflater.from(context)
            .inflate(R.layout.capa_material_album_popup_layout, this, true)
        setOnClickListener(ClickHandler(this, 3))
    }

    constructor(context: Context, attr: AttributeSet?, defStyle: Int) : super(
        context, attr, defStyle
    ) {
        LayoutInflater.from(context).inflate(R.layout.capa_material_album_popup_layout, this, true)
        setOnClickListener(ClickHandler(this, 3))
    }

    /**
     * This is null until the first showPopupWindow call; once set, it is reused for later shows.
     */
    @JvmField var popWindow: CommonListPopWindow? = null

    /**
     * 相册名显示的相册列表
     */
    var adapter: BaseAdapter? = null
        set(value) {
            // Once the popup exists, the new adapter goes straight to its list and the backing
            // field keeps its earlier value. Before that, the adapter is stored and applied when
            // showPopupWindow creates the window.
            if (popWindow != null) {
                popWindow?.listView?.adapter = value
            } else {
                field = value
            }
        }

    fun setOnAlbumPopLayoutListener(listener: OnAlbumPopLayoutListener?) {
        this.listener = listener
    }

    /**
     * Screen y position the popup should reach down to. The value 0 means unset and selects the
     * fallback height in getPopupWindowHeight.
     */
    var popupBottomPosition: Int = 0

    fun setTitle(name: String) {
        findViewById<TextView>(R.id.albumNameTv)?.text = name
    }

    fun setIndicatorExpanded(expand: Boolean) {
        // A rotation of 180 degrees turns the indicator image upside down for the expanded state,
        // and 0 restores it.
        if (expand) {
            findViewById<ImageView>(R.id.indicatorIv)?.rotation = 180f
        } else {
            findViewById<ImageView>(R.id.indicatorIv)?.rotation = 0f
        }
    }

    override fun onWindowFocusChanged(hasWindowFocus: Boolean) {
        super.onWindowFocusChanged(hasWindowFocus)
    }

    /**
     * Returns the popup height in pixels. With popupBottomPosition set, the height is that
     * position minus the bottom of the parent's visible rect, e.g. 1800 - 300 = 1500. A result of
     * zero or less falls through to the fallback.
     */
    private fun getPopupWindowHeight(): Int {
        var locOnScreen = 0
        if (popupBottomPosition != 0) {
            val rect = Rect()
            (parent as View).getGlobalVisibleRect(rect)
            locOnScreen = popupBottomPosition - rect.bottom
        }
        if (locOnScreen > 0) {
            return locOnScreen
        }

        // OPPO devices report an extra height that is subtracted from the popup
        var offsetBottom = 0
        if (Build.MANUFACTURER.lowercase(Locale.ENGLISH) == "oppo" || Build.BRAND.lowercase(
                Locale.ENGLISH
            ) == "oppo"
        ) {
            if (EditorActionListener.instance.value.isSupported(context)) {
                val info = EditorActionListener.instance.value.getSize(context)
                // Only the second element is used, and only when the array has at least two.
                if (info.size >= 2) {
                    offsetBottom = info[1]
                }
            }
        }

        val actionBarHeight =
            resources.getDimensionPixelSize(com.lorvodex.xhstheme.R.dimen.xhs_theme_dimension_44)
        val statusBarHeight = ScreenUtils.getScreenHeight(context)
        // Fallback: full screen height minus the xhs_theme_dimension_44 bar height minus any OPPO
        // offset, e.g. 2400 - 132 - 80 = 2188 px. statusBarHeight actually holds the screen
        // height.
        val locInWindow = statusBarHeight - actionBarHeight - offsetBottom

        return locInWindow
    }

    companion object {
        @JvmStatic
        fun showPopupWindow(self: AlbumPopLayout) {
            // The popup window is created on first use
            if (self.popWindow == null) {
                // The list takes this view's own solid background color, or capa_video_bg when the
                // background is not a plain color.
                val backgroundColor = if (self.background is ColorDrawable) {
                    (self.background as ColorDrawable).color
                } else {
                    ContextCompat.getColor(self.context, R.color.capa_video_bg)
                }
                val context = self.context
                val popupWindowHeight = self.getPopupWindowHeight()
                val window = CommonListPopWindow(context)
                window.width = ViewGroup.LayoutParams.MATCH_PARENT
                window.height = popupWindowHeight
                val listView = window.listView
                val layoutParams: ViewGroup.LayoutParams? = listView?.layoutParams
                if (layoutParams != null) {
                    layoutParams.height = ViewGroup.LayoutParams.MATCH_PARENT
                }
                listView?.layoutParams = layoutParams
                listView?.divider =
                    ContextCompat.getDrawable(
                        context,
                        R.drawable.capa_divider_album_pop_list_black
                    )
                listView?.dividerHeight =
                    DimensionUtils.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 1).toInt()
                listView?.setBackgroundColor(backgroundColor)
                self.popWindow = window
                window.listener = AlbumPopItemListener(self)
                window.setOnDismissListener(PopupDismissListener(self))
                // selectConfig is copied only here, at creation, so later changes to the layout's
                // field do not reach an existing window.
                val config = self.selectConfig
                if (config != null) {
                    self.popWindow?.selectConfig = config
                }
                val listAdapter = self.adapter
                if (listAdapter != null) {
                    self.popWindow?.listView?.adapter = listAdapter
                }
            }
            // This runs on every call, including when the window already exists. The
            // PopupPositionTask is posted, so it runs after the current message.
            EventBus.post(PopupToggleEvent())
            self.post(PopupPositionTask(self, 1))
        }
    }

    /** Posted on the bus each time the album popup is opened or closed. */
    class PopupToggleEvent

    interface OnAlbumPopLayoutListener {
        fun onPopupStateChanged(v: View, isShow: Boolean)
        fun onPositionChanged(pos: Int)
    }
}
