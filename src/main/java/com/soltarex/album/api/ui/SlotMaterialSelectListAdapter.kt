/*
 * Binds the slot list of chosen materials, where a slot with an empty path is an empty add slot.
 * Each cell shows its 1-based number and a rounded thumbnail. It is highlighted when its position
 * equals selectedIndex, and it can show per-slot crop times and a color dot keyed by item.remark.
 * Callers set items, cropTimes, cropEnabled and the two click lambdas. The partial bind path skips
 * rebinding when the first payload is false.
 */
package com.soltarex.album.api.ui

import android.content.Context
import android.util.TypedValue
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.RelativeLayout
import android.widget.TextView
import androidx.cardview.widget.CardView
import androidx.recyclerview.widget.RecyclerView
import com.soltarex.album.R
import com.soltarex.album.api.data.Item
import com.lorvodex.utils.core.ResourceUtils
import com.lorvodex.widgets.XYImageView
import com.lorvodex.xhstheme.R as ThemeR
import app.util.AppUtils
import common.RoundOutlineProvider
import util.DimensionUtils
import interaction.InteractionType
import album.thumbnail.MediaThumbnailLoader
import app.album.media.SliceColor
import skin.res.SkinResources
import viewutils.hide
import viewutils.show
import viewutils.showIf

class SlotMaterialSelectListAdapter(context: Context) : RecyclerView.Adapter<RecyclerView.ViewHolder>() {

    var items: List<Item>? = null
    /**
     * Indexed by adapter position, parallel to items; null hides every time label.
     */
    var cropTimes: List<Double>? = null

    var selectedIndex: Int = 0

    var clickListener: ((View, Int) -> Unit)? = null
    var secondaryClickListener: ((View, Int) -> Unit)? = null

    var showColorDots = false

    var cropEnabled: Boolean = false

    var lastClickTime: Long = 0

    private val shadowColor = SkinResources.getColor(ThemeR.color.xhsTheme_colorBlack_alpha_40)

    val colorMap = mutableMapOf<String, SliceColor>()

    private val imageLoaderLazy: Lazy<MediaThumbnailLoader> = lazy {
        MediaThumbnailLoader(context as androidx.fragment.app.FragmentActivity, null)
    }
    private val imageLoader by imageLoaderLazy
    override fun getItemCount(): Int {
        return items?.size ?: 0
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        val holder = holder as ViewHolder

        val item = items?.get(position) ?: return

        // A corner radius of 8 dp converted to pixels, applied as an outline clip on the image
        // container.
        val roundValue = DimensionUtils.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 8)

        holder.imageContainer?.apply {
            outlineProvider = RoundOutlineProvider(roundValue)
            clipToOutline = true
        }

        imageLoader.loadThumbnail(item, holder.imageView)

        // An empty path marks the isAdd case. That case has no delete button and shows the crop
        // time, when crop times are set, in place of the crop label.
        val isAdd = item.path.isEmpty()

        if (item.path.isEmpty()) {
            holder.deleteBtn.hide()
        } else {
            holder.deleteBtn.show()
        }

        val cropTimes = cropTimes

        if (isAdd) {
            if (cropTimes == null) {
                holder.durationTv.hide()
            } else {
                holder.durationTv.show()
                var timeStr = "0.0"
                try {
                    // Any formatting failure leaves the "0.0" default in place.
                    timeStr = String.format("%.1f", cropTimes.getOrNull(position) ?: "0.0")
                } catch (e: Exception) {
                }
                holder.durationTv.text = ResourceUtils.getString(R.string.capa_video_crop_time_txt, timeStr)
            }
            holder.cropText.hide()
        } else {
            // The two labels never show together. With crop times set, cropEnabled shows the crop
            // label and otherwise the time shows. For example, cropTimes [4.06] at position 0 with
            // cropEnabled false shows 4.1, using the default locale's decimal separator.
            holder.cropText.showIf(cropEnabled && cropTimes != null)
            holder.durationTv.showIf(cropTimes != null && !cropEnabled)
            if (cropTimes != null && !cropEnabled) {
                val timeStr = String.format("%.1f", cropTimes.getOrNull(position) ?: 0.0)
                holder.durationTv.text = ResourceUtils.getString(R.string.capa_video_crop_time_txt, timeStr)
            }
        }

        // Compared on every bind, so a change to selectedIndex shows only after the old and new
        // positions are rebound.
        holder.coverView.isSelected = position == selectedIndex

        // Slot numbers are 1-based: position 0 shows 1.
        holder.numberTv.text = "${position + 1}"

        if (item.path.isNotEmpty()) {
            with(holder.durationTv) {
                setShadowLayer(5f, 0f, 2f, shadowColor)
            }
        }

        if (showColorDots) {
            val colorBlock = holder.itemView.findViewById<CardView>(R.id.colorDot)
            // Hidden first so a recycled cell loses the previous item's dot when the new remark
            // has no entry in colorMap.
            colorBlock?.hide()
            val color = colorMap[item.remark]
            if (color != null) {
                colorBlock?.setCardBackgroundColor(color.dotColor)
                colorBlock?.show()
            }
        }

    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int, payloads: MutableList<Any>) {
        val holder = holder as ViewHolder


        // Only a Boolean false as the first payload skips rebinding. No payload, a non-Boolean or
        // true falls through to super, which calls the full onBindViewHolder(holder, position).
        val addMark = payloads.getOrNull(0) as? Boolean ?: true
        // payload 为 false 时不重新绑定
        if (addMark) {
            super.onBindViewHolder(holder, position, payloads)
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        val holder = ViewHolder(LayoutInflater.from(parent.context).inflate(R.layout.capa_material_select_slot_item, parent, false))
        // Listeners are set once per holder and read adapterPosition at click time, so after moves
        // they report the current position.
        holder.itemView.setOnClickListener { clickListener?.invoke(it, holder.adapterPosition) }
        holder.deleteBtn.setOnClickListener { secondaryClickListener?.invoke(it, holder.adapterPosition) }

        // When this callback runs it performs the item view's click, so it reaches clickListener
        // rather than secondaryClickListener.
        AppUtils.defaultInstance.setActionCallbackWithIndex(holder.deleteBtn, InteractionType.CLICK, 3938) {
            holder.itemView.callOnClick()
        }

        return holder
    }


    class ViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {

        /**
         * Only imageContainer may be missing from the layout; the other lookups use !! and throw
         * at holder creation if an id is absent.
         */
        val imageContainer = itemView.findViewById<RelativeLayout>(R.id.imageContainer)

        val imageView = itemView.findViewById<XYImageView>(R.id.imageIV)!!
        val deleteBtn = itemView.findViewById<View>(R.id.deleteBtn)!!

        val durationTv = itemView.findViewById<TextView>(R.id.sectionDur)!!
        val coverView = itemView.findViewById<View>(R.id.coverView)!!

        val numberTv = itemView.findViewById<TextView>(R.id.numberTv)!!

        val cropText = itemView.findViewById<View>(R.id.cropText)!!
    }
}
