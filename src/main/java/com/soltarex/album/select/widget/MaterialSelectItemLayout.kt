/*
 * A square grid cell for a media picker, showing one Item's thumbnail with its selection marker,
 * index text, video duration, GIF and live-photo tags, a preview icon and a shade when disabled.
 * Callers configure it through setViewConfig, then call bindItem for each item shown, then
 * setSelectedIndex, updateEnabledState and the live-photo updates. bindItem and setSelectedIndex
 * read uiType, supportGif and selectedIndexEnabled, so configuration has to come before binding to
 * take effect. Because cells are reused, bindItem resets each tag and text it owns.
 */
package com.soltarex.album.select.widget

import album.thumbnail.MediaThumbnailLoader
import album.thumbnail.PreviewSession
import android.content.Context
import android.graphics.Bitmap
import android.text.format.DateUtils
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.RelativeLayout
import android.widget.TextView
import androidx.appcompat.app.AppCompatActivity
import app.imagecache.BitmapLruCache
import com.soltarex.album.R
import com.soltarex.album.api.data.Item
import com.lorvodex.utils.XYUtilsCenter
import com.lorvodex.widgets.XYImageView
import config3.MaterialSelectConfig
import app.ui2.MediaTypes
import viewutils.hide
import viewutils.show
import viewutils.showIf
import com.lorvodex.widgets.R as WidgetsR
import com.lorvodex.xhstheme.R as ThemeR

class MaterialSelectItemLayout : FrameLayout {

    companion object {
        /**
         * Computed once, when the companion is first used, from the application context's screen
         * width minus two gaps, split into three columns; for example, 1080 px with a 12 px gap
         * gives (1080 - 24) / 3 = 352. It is not recomputed if the display width changes later.
         */
        val thumbnailWidth: Int

        init {
            val ctx = XYUtilsCenter.getContext()
            val marginGap = ctx.resources.getDimensionPixelSize(
                ThemeR.dimen.xhs_theme_dimension_3
            )
            thumbnailWidth = (ctx.resources.displayMetrics.widthPixels - 2 * marginGap) / 3
        }
    }

    var tabType: String = "all" // 判断当前是全部还是其他tab
    var supportGif: Boolean = false // 是否显示gif标签
    var selectedIndexEnabled: Boolean = false // 是否显示选中标记
    var canClickable: Boolean = true
    /**
     * Set by setDisableReasonText and read by updateEnabledState, so the reason text appears only
     * when a non-empty reason was configured.
     */
    private var hasDisableReason = false
    var uiType: String = "tick_style" // 选中框样式
    var item: Item? = null
    var thumbnailCache: BitmapLruCache? = null
    var thumbnailLoadFinishCallback: (() -> Unit)? = null

    val thumbnailView: XYImageView
    private val selectedTextView: TextView?
    private val disableReasonView: TextView?
    private val durationView: TextView?
    private val gifTagView: ImageView
    private val shadeView: View
    private val selectableView: SelectableViewV2?
    private val previewView: ImageView
    private val livePhotoTagView: ImageView?
    private val livePhotoStatusView: TextView?
    private val videoInfoLoader: PreviewSession by lazy {
        PreviewSession(context)
    }

    init {
        val view = LayoutInflater.from(getContext())
            .inflate(R.layout.capa_material_select_item_view, this, true)
        // Views fetched with !! must exist in the inflated layout, or construction throws; the
        // nullable ones may be absent, and every use of them is null-safe.
        thumbnailView = view.findViewById<XYImageView>(R.id.thumbnailIv)!!
        selectedTextView = view.findViewById(R.id.itemSelectedTv)
        disableReasonView = view.findViewById(R.id.itemDisableReasonTv)
        durationView = view.findViewById(R.id.videoDurationTv)
        gifTagView = view.findViewById<ImageView>(R.id.gifTag)!!
        shadeView = view.findViewById<View>(R.id.shadeView)!!
        selectableView = view.findViewById(R.id.selectableLayout)
        previewView = view.findViewById<ImageView>(R.id.previewIv)!!
        livePhotoTagView = view.findViewById(R.id.livePhotoTag) // 实况标签
        livePhotoStatusView = view.findViewById(R.id.livePhotoStatus) // 实况标签
        // Pins the selected-index text to the bottom-left corner, inset by the theme margin on
        // both axes.
        val layoutParams =
            RelativeLayout.LayoutParams(
                RelativeLayout.LayoutParams.WRAP_CONTENT,
                RelativeLayout.LayoutParams.WRAP_CONTENT,
            )
        layoutParams.addRule(RelativeLayout.ALIGN_PARENT_LEFT)
        layoutParams.addRule(RelativeLayout.ALIGN_PARENT_BOTTOM)
        layoutParams.leftMargin = resources.getDimensionPixelSize(WidgetsR.dimen.xhs_theme_dimension_5)
        layoutParams.bottomMargin = resources.getDimensionPixelSize(WidgetsR.dimen.xhs_theme_dimension_5)
        selectedTextView?.layoutParams = layoutParams
    }

    /**
     * Every constructor runs the init block above after the superclass call, so all views exist
     * whichever one is used.
     */
    constructor(context: Context) : super(context)

    constructor(
        context: Context,
        attrs: AttributeSet?,
    ) : super(context, attrs)

    constructor(
        context: Context,
        attrs: AttributeSet?,
        styleId: Int,
    ) : super(context, attrs, styleId, 0)

    // 设置UI样式
    fun setUIType(uiType: String) {
        this.uiType = uiType

        // Only hides the marker; no style re-shows it here, and bindItem decides visibility again
        // on every bind.
        if (uiType == "none_style") {
            selectableView?.hide()
        }
    }

    fun setViewConfig(materialSelectConfig: MaterialSelectConfig) {
        // Applied first so uiType is set before anything that depends on it.
        setUIType(materialSelectConfig.uiType)

        // 设置预览按钮是否可见
        setNeedShowPreviewIcon(materialSelectConfig.needShowPreviewIcon)

        // 是否显示选中序号
        selectedIndexEnabled = materialSelectConfig.needSelectText

        // 设置是否要为禁选item显示禁选原因
        setDisableReasonText(materialSelectConfig.disableItemListConfig?.disableReason)

        // Only stored; it takes effect on the next bindItem.
        supportGif = materialSelectConfig.isSupportGif
    }

    fun bindItem(item: Item) {
        this.item = item

        // Requires the view's context to be an AppCompatActivity, or this cast throws.
        val loader = MediaThumbnailLoader(context as AppCompatActivity, thumbnailCache)
        val onThumbnailLoaded: ((Boolean, Bitmap?) -> Unit)? = { hasThumbnail, bitmap ->
            thumbnailLoadFinishCallback?.invoke()
        }
        // When the loader signals completion, the wrapper ignores its arguments and just runs
        // thumbnailLoadFinishCallback, if one is set.
        loader.loadThumbnail(item, thumbnailView) { onThumbnailLoaded?.invoke(true, null) }

        // Reset on every bind so a GIF tag from a previous item never stays on a recycled cell.
        gifTagView.hide()
        this.item?.run {
            if (isImage) {
                // In this branch the marker is shown only for a non-empty path whose file exists
                // and when the style isn't none_style.
                if (path.isNotEmpty() && getFileCompat().exists() && uiType != "none_style") {
                    selectableView?.show()
                } else {
                    selectableView?.hide()
                }
                durationView?.show()

                // 显示视频时长
                durationView?.let { durationView ->
                    if (duration <= 0L && MediaTypes.isVideo(path)) {
                        // The tag holds the id of the item that last wrote this view; when the
                        // duration is unknown for a video path, text is cleared only if the view
                        // last showed a different item, so text written for this same id is kept.
                        if ((durationView.tag ?: "") != this.id.toString()) {
                            durationView.text = ""
                        }
                    } else {
                        val text = DateUtils.formatElapsedTime(duration / 1000)
                        // DateUtils gives MM:SS below an hour, and one leading zero is dropped;
                        // for example, 65000 ms gives 65 s, then "01:05", then "1:05", and 5000 ms
                        // gives "0:05". Hour values such as "1:00:00" do not start with 0 and stay
                        // as they are.
                        durationView.text = if (text.startsWith("0") && text.length > 4) text.substring(1) else text
                    }
                    durationView.tag = this.id.toString()
                }
                livePhotoTagView?.apply {
                    hide()
                }
            } else if (isImageFile) {
                if (uiType != "none_style") {
                    selectableView?.show()
                } else {
                    selectableView?.hide()
                }
                durationView?.text = ""
                durationView?.hide()
                // With supportGif false the tag stays hidden from the reset above, whatever isGif
                // is.
                if (supportGif) {
                    gifTagView.showIf(isGif)
                }
                livePhotoTagView?.apply {
                    showIf(isVideo)
                }
            } else {
                selectableView?.hide()
                durationView?.text = ""
                durationView?.hide()
                // This is the only place that hides the preview icon; setNeedShowPreviewIcon only
                // ever shows it.
                previewView.hide()
                livePhotoTagView?.apply {
                    hide()
                }
            }

            // 获取长宽信息
            val sizeLoader = videoInfoLoader
            // The size is fetched on the ForkJoinPool common pool, off the calling thread, only
            // when a dimension is missing and the item isn't isImage.
            if ((this.width <= 0 || this.height <= 0) && !isImage) {
                java.util.concurrent.ForkJoinPool.commonPool().execute {
                    sizeLoader.fetchItemSize(this@run)
                }
            }
        }

    }

    fun updateLivePhotoTag(isLivePhotoOpen: Boolean) {
        // The photo tab never shows live-photo status, so its text and icon are left untouched.
        if (tabType == "photo") {
            return
        }
        if (isLivePhotoOpen) {
            livePhotoStatusView?.text = context.getString(R.string.live_photo_logo)
            val localResId = R.drawable.capa_album_live_photo_48
            val drawable = androidx.core.content.ContextCompat.getDrawable(context, localResId)
            livePhotoStatusView?.setCompoundDrawablesWithIntrinsicBounds(
                drawable,
                null,
                null,
                null,
            )
        } else {
            livePhotoStatusView?.text = context.getString(R.string.capa_close)
            val localResId = R.drawable.capa_live_photo_tag_close
            val drawable = androidx.core.content.ContextCompat.getDrawable(context, localResId)
            livePhotoStatusView?.setCompoundDrawablesWithIntrinsicBounds(
                drawable,
                null,
                null,
                null,
            )
        }
    }

    fun updateEnabledState(
        enabled: Boolean,
        isPhotoTab: Boolean,
    ) { // 完全禁选和点击不可勾选是同样的状态，唯一区别是禁选会显示禁选文字
        // The parameter means "disabled": true turns the cell off and, through the setEnabled
        // override, shows the shade.
        isEnabled = !enabled
        if (isPhotoTab) {
            disableReasonView?.hide()
            // On the photo tab the cell stays clickable and hides its reason even when disabled.
            canClickable = true
        } else {
            disableReasonView?.showIf(enabled && hasDisableReason)
            canClickable = isEnabled
        }
    }

    fun updateLivePhotoVisibility(showStatus: Boolean, showLivePhoto: Boolean, isLivePhotoOpen: Boolean) {
        // 照片tab不展示实况
        if (tabType == "photo") {
            livePhotoStatusView?.hide()
            livePhotoTagView?.hide()
            return
        }
        // Exactly one of the two live-photo views may show: the status view when showStatus is
        // set, otherwise the tag, and each only if showLivePhoto is true.
        if (showStatus) {
            livePhotoStatusView?.showIf(showLivePhoto)
            livePhotoTagView?.hide()
        } else {
            livePhotoTagView?.showIf(showLivePhoto)
            livePhotoStatusView?.hide()
        }

        updateLivePhotoTag(isLivePhotoOpen)
    }

    // 高度与宽度保持一致
    override fun onMeasure(widthMeasureSpec: Int, heightMeasureSpec: Int) {
        // The height spec from the parent is ignored, so the cell and its children are measured as
        // a square.
        super.onMeasure(widthMeasureSpec, widthMeasureSpec)
    }

    /**
     * 设置禁选文案
     */
    fun setDisableReasonText(text: String?) {
        // A null or empty text clears the flag, so no reason view is shown later.
        hasDisableReason = !text.isNullOrEmpty()
        disableReasonView?.text = text
    }

    override fun setEnabled(enabled: Boolean) {
        super.setEnabled(enabled)
        // Every isEnabled change, including the one in updateEnabledState, keeps the shade in
        // step.
        shadeView.showIf(!enabled)
    }

    // 显示预览按钮
    fun setNeedShowPreviewIcon(needShowPreviewIcon: Boolean) {
        if (needShowPreviewIcon) {
            previewView.show()
        }
    }

    fun setSelectedIndex(index: Int) {
        selectableView?.let { selectableView ->
            if (uiType == "add_style") {
                selectableView?.imageView?.setImageResource(R.drawable.capa_album_item_add)
                selectableView?.imageView?.setBackgroundColor(0)
                selectableView?.selectedIndexView?.hide()
            } else {
                // Zero and negative values both mean unselected.
                if (index <= 0) { // 没有选择状态或禁选状态
                    selectableView.isSelected = false
                    selectableView?.selectedIndexView?.hide()
                } else { // 选择状态
                    selectableView.isSelected = true
                    if (uiType == "index_style") {
                        selectableView?.selectedIndexView?.apply {
                            show()
                            text = index.toString()
                        }
                    } else {
                        selectableView?.imageView?.setImageResource(R.drawable.capa_album_item_selector)
                        selectableView?.imageView?.setBackgroundColor(0)
                        selectableView?.selectedIndexView?.hide()
                    }
                }
            }
        }

        // 处理selectedTextView
        selectedTextView?.showIf(selectedIndexEnabled && index > 0)
    }
}
