package app.capture;

import com.soltarex.album.api.data.Item;

/**
 * The tracking data of a capture (camera) entry in the album list: the item it stands for.
 */
public final class CaptureItemData {
    public final Item item;

    public CaptureItemData(Item item) {
        this.item = item;
    }
}
