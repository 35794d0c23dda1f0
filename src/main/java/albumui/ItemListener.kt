package albumui

import com.soltarex.album.api.data.Item

/** Taps on a thumbnail of the picked-items strip and on its delete badge. */
interface ItemListener {
    fun onItemClicked(item: Item)

    fun onDeleteClicked(item: Item)
}
