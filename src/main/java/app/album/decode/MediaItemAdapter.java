/*
 * Adapts a MediaMetadata to MediaSource, giving its file path as the display name and a MediaStore
 * content URI on the external volume.
 */
package app.album.decode;

import android.content.ContentUris;
import android.net.Uri;
import android.provider.MediaStore;

import album.thumbnail.MediaSource;
import app.media3.MediaMetadata;

public final class MediaItemAdapter implements MediaSource {
    public final MediaMetadata item;

    public MediaItemAdapter(MediaMetadata item) {
        this.item = item;
    }

    @Override
    public String getDisplayName() {
        return item.getFilePath();
    }

    @Override
    public Uri getContentUri() {
        // The value from getDateAdded is the row id appended to the chosen collection URI.
        long id = item.getDateAdded();
        // Value 1 selects the video collection
        return item.getOrientation() == 1
                ? ContentUris.withAppendedId(MediaStore.Video.Media.getContentUri("external"), id)
                : ContentUris.withAppendedId(MediaStore.Images.Media.getContentUri("external"), id);
    }
}
