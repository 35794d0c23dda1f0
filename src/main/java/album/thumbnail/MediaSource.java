package album.thumbnail;

import android.net.Uri;

/**
 * Where a thumbnail's media comes from: a MediaStore content URI and a file path.
 */
public interface MediaSource {
    Uri getContentUri();

    /** Local file path of the media. */
    String getDisplayName();
}
