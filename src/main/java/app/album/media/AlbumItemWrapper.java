/*
 * Adapts an Item to the MediaSource interface, giving thumbnail code a display string and a
 * MediaStore content URI built from the wrapped item.
 */
package app.album.media;

import android.content.ContentUris;
import android.net.Uri;
import android.provider.MediaStore;

import com.soltarex.album.api.data.Item;

import album.thumbnail.MediaSource;

public final class AlbumItemWrapper implements MediaSource {
    public final Item item;

    public AlbumItemWrapper(Item item) {
        this.item = item;
    }

    @Override
    public final String getDisplayName() {
        // The display name is the item's getPath value, not a file name taken from it.
        return item.getPath();
    }

    /**
     * True only when item.dateAdded is above zero, the same value getContentUri appends as the row
     * id.
     */
    public final boolean hasId() {
        return item.dateAdded > 0L;
    }

    @Override
    public final Uri getContentUri() {
        // The collection is chosen by item.isImage(); either branch uses the "external" volume and
        // appends item.dateAdded.
        return item.isImage()
                ? ContentUris.withAppendedId(MediaStore.Video.Media.getContentUri("external"), item.dateAdded)
                : ContentUris.withAppendedId(MediaStore.Images.Media.getContentUri("external"), item.dateAdded);
    }
}
