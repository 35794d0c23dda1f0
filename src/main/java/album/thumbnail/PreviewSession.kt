package album.thumbnail

import android.content.Context
import app.media3.BackgroundTask
import com.soltarex.album.api.data.Item

/**
 * Reads the pixel size of album items whose MediaStore row had none (app.media3.BackgroundTask
 * kind 2 decodes the bounds and stores them in the item).
 */
class PreviewSession() {
    constructor(@Suppress("UNUSED_PARAMETER") context: Context) : this()

    /** Fills item.width/height; -1 when the file cannot be decoded. Blocks: call off the main thread. */
    fun fetchItemSize(item: Item) {
        BackgroundTask(2, item, this).invoke()
    }
}
