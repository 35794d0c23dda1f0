/*
 * Adapts an album Item to MediaSource. The display name is the item's cached path, or its path
 * when that is empty. The content URI is the item's id appended to the external video or image
 * MediaStore collection, chosen by isVideo.
 */
package album.thumbnail;

import android.content.ContentUris;
import android.net.Uri;
import android.provider.MediaStore;

import com.soltarex.album.api.data.Item;

public final class ItemSource implements MediaSource {
    public final Item item;

    public ItemSource(Item item2) {
        this.item = item2;
    }

    /**
     * Returns cachedPath when it is non-empty, otherwise getPath(); cachedPath must not be null.
     */
    @Override
    public final String getDisplayName() {
        String cachedPath = this.item.cachedPath;
        return !(cachedPath.length() == 0) ? cachedPath : this.item.getPath();
    }

    /**
     * Ids of zero or below count as invalid.
     */
    public final boolean hasValidId() {
        return this.item.id > 0L;
    }

    /**
     * True when cachedPath is non-empty. Throws if cachedPath is null.
     */
    public final boolean hasTitle() {
        return !(this.item.cachedPath.length() == 0);
    }

    @Override
    public final Uri getContentUri() {
        // For example, a video with id 42 gets the external video collection URI with 42 as its
        // last path segment.
        if (this.item.isVideo) {
            Uri uri = MediaStore.Video.Media.getContentUri("external");
            return ContentUris.withAppendedId(uri, this.item.id);
        }
        Uri uri2 = MediaStore.Images.Media.getContentUri("external");
        return ContentUris.withAppendedId(uri2, this.item.id);
    }
}
