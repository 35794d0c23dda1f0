/*
 * Binds the selected-material list to thumbnail cells and diffs old against new contents for the
 * bottom strip. The owning view fills oldItems and items directly, resets contentsSame and then
 * runs DiffCallback, which clears contentsSame on any mismatch it sees. Each bound cell loads its
 * thumbnail, shows a trimmed duration for videos, and forwards delete and thumbnail taps to
 * itemListener.
 */
package com.soltarex.album.api.ui

import android.content.Context
import android.text.format.DateUtils
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.RecyclerView
import com.facebook.drawee.view.SimpleDraweeView
import com.soltarex.album.R
import com.soltarex.album.api.data.Item
import com.lorvodex.widgets.XYImageView
import albumui.ItemListener
import app.ui2.MediaTypes
import album.thumbnail.MediaThumbnailLoader
import viewutils.hide
import viewutils.show
import java.util.LinkedList

class NoSlotBottomGoNextViewAdapter(context: Context) : RecyclerView.Adapter<RecyclerView.ViewHolder>() {

    var itemListener: ItemListener? = null

    /**
     * Both lists are mutated from outside: items holds what is displayed, and oldItems holds a
     * snapshot of the previous contents for the diff.
     */
    val items = LinkedList<Item>()
    val oldItems = LinkedList<Item>()

    /**
     * The context must be a FragmentActivity; the cast runs when the loader is first used in
     * onBindViewHolder.
     */
    private val controllerLazy: Lazy<MediaThumbnailLoader> = lazy {
        MediaThumbnailLoader(context as androidx.fragment.app.FragmentActivity, null)
    }

    private val controller by controllerLazy

    // diff
    var contentsSame = false

    override fun getItemCount(): Int {
        return items?.size ?: 0
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        (holder as Holder).let { holder ->
            val item = items?.get(position)
            item?.let {
                controller.loadThumbnail(it, holder.itemView.findViewById<SimpleDraweeView>(R.id.itemEntranceBottom)!!)

                // Video duration is in milliseconds. formatElapsedTime gives MM:SS or H:MM:SS, and
                // one leading zero is dropped when the string is longer than four characters. For
                // example, 65000 ms gives 65 s, which formats as "01:05" and is shown as "1:05".
                if (MediaTypes.isVideo(it.path)) {
                    val videoTimeString = it.duration.let { time ->
                        DateUtils.formatElapsedTime(time / 1000).let { rawString ->
                            if (rawString.startsWith("0") && rawString.length > 4) {
                                rawString.substring(1)
                            } else {
                                rawString
                            }
                        }
                    }
                    holder.itemView.findViewById<TextView>(R.id.durationTV)?.text = videoTimeString
                    holder.itemView.findViewById<View>(R.id.durationTV)?.show()
                } else {
                    // Hidden for non-videos so a recycled cell does not keep the duration of a
                    // previous video.
                    holder.itemView.findViewById<View>(R.id.durationTV)?.hide()
                }
                // The listeners capture the item bound now and are replaced on every bind.
                holder.itemView.findViewById<ImageView>(R.id.deleteIcon)?.setOnClickListener { _ -> itemListener?.onDeleteClicked(it) }
                holder.itemView.findViewById<XYImageView>(R.id.itemEntranceBottom)?.setOnClickListener { _ -> itemListener?.onItemClicked(it) }
            }
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        return Holder(
            LayoutInflater.from(parent.context).inflate(R.layout.capa_no_slot_bottom_go_next_view_item, parent, false)
        )
    }


    inner class DiffCallback(private val oldList: LinkedList<Item>, private val newList: LinkedList<Item>) : DiffUtil.Callback() {
        override fun getOldListSize(): Int {
            return oldList.size
        }

        override fun getNewListSize(): Int {
            return newList.size
        }

        override fun areItemsTheSame(oldItemPosition: Int, newItemPosition: Int): Boolean {
            // Both callbacks match items by equals, so an equal item is never reported as changed
            // and its cell is not rebound.
            val result = (oldList[oldItemPosition] == newList[newItemPosition])
            this@NoSlotBottomGoNextViewAdapter.contentsSame = contentsSame && result
            // same Item？
            return result
        }

        override fun areContentsTheSame(oldItemPosition: Int, newItemPosition: Int): Boolean {
            val result = (oldList[oldItemPosition] == newList[newItemPosition])
            this@NoSlotBottomGoNextViewAdapter.contentsSame = contentsSame && result
            // same content？
            return result
        }

    }

    inner class Holder(view: View) : RecyclerView.ViewHolder(view)
}
