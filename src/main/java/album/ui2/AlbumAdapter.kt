/*
 * Binds a list of Album records to rows of an AdapterView, one row per album. Row views are reused
 * through a ViewHolder kept in each view's tag. getView inflates a row and looks up its four child
 * views only when it gets a fresh row. A recycled row reuses the cached references and has every
 * field rewritten, except the thumbnail of a hidden album. Thumbnails are loaded from a file URI
 * built from the album id.
 */
package album.ui2

import android.graphics.drawable.Animatable
import android.util.TypedValue
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.BaseAdapter
import android.widget.TextView
import com.soltarex.album.R
import com.soltarex.album.api.data.Album
import com.meltezo.bitmap_utils.model.ImageExtensionInfo
import com.meltezo.bitmap_utils.model.ImageStyle
import com.meltezo.bitmap_utils.model.ScaleType
import com.meltezo.bitmap_utils.setImageURI
import com.lorvodex.widgets.XYImageView
import util.DimensionUtils
import java.util.LinkedList

class AlbumAdapter(private val albums: LinkedList<Album>) : BaseAdapter() {

    override fun getCount(): Int {
        return albums.size
    }

    override fun getItem(position: Int): Any {
        return albums[position]
    }

    /**
     * Ids are just the row position, so they do not stay with an album when the list changes
     * order.
     */
    override fun getItemId(position: Int): Long {
        return position.toLong()
    }

    override fun getView(position: Int, convertView: View?, parent: ViewGroup?): View {
        val holder: ViewHolder
        val convertViews: View
        // A null convertView means there is no row to recycle, so one is inflated and its children
        // are looked up once. Otherwise the holder saved in the tag is reused, which requires
        // every view passed back here to have been made by this branch.
        if (convertView == null) {
            convertViews = LayoutInflater.from(parent?.getContext()).inflate(R.layout.capa_item_all_album, null)
            holder = ViewHolder()
            holder.thumbnail = convertViews.findViewById(R.id.thumbnailIv)
            holder.folderName = convertViews.findViewById(R.id.albumFolderNameTv)
            holder.folderAmount = convertViews.findViewById(R.id.albumFolderAmountTv)
            holder.selectedCount = convertViews.findViewById(R.id.allSelectedCountTv)
            convertViews.tag = holder
        } else {
            holder = convertView.tag as ViewHolder
            convertViews = convertView
        }
        val albumId = albums[position].albumId
        // The thumbnail is set only when isHidden is false. Otherwise the view keeps whatever
        // image it already holds.
        if (!albums[position].isHidden) {
            val extensionInfo = ImageExtensionInfo(
                    ImageStyle.ROUNDED_RECT,
                    12, 0, 0, 0f, false,
                    null, null, false
            )
            holder.let {
                val imageView = it.thumbnail
                val uriString = "file://$albumId"
                imageView.setImageURI(uriString,
                        DimensionUtils.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 50f).toInt(),
                        DimensionUtils.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 50f).toInt(), ScaleType.CENTER_CROP,
                        callerContext = "album",
                        info = extensionInfo)
                val drawable = it.thumbnail?.drawable
                // An animated thumbnail is stopped so the row shows a still image.
                if (drawable is Animatable) {
                    drawable.stop()
                }
            }
        }
        holder.folderName?.text = albums[position].getSourceName()
        holder.folderAmount?.text = "${albums[position].dateAdded}"
        // The selected-count label is hidden for every row of this list.
        holder.selectedCount?.visibility = View.GONE

        return convertViews
    }

    private class ViewHolder {
        var thumbnail: XYImageView? = null
        var folderName: TextView? = null
        var folderAmount: TextView? = null
        var selectedCount: TextView? = null
    }
}
