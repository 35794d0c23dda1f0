/*
 * Holds fixed settings for a MediaStore query over the external Files collection: the sort order,
 * the album column projection, and selection values for images, videos or both. Every field is set
 * once in the constructor and never changes.
 */
package media.query;

import android.content.Context;
import android.net.Uri;
import android.provider.MediaStore;

public final class MediaQueryConfig {

    public final Uri contentUri;
    public final String[] albumProjection;
    public final Context context;
    public final String[] imageSelection;
    public final boolean includeVideo;
    public final String[] mediaSelection;
    public final String sortOrder;
    public final String[] videoSelection;

    public MediaQueryConfig(Context context) {
        this.context = context;
        // Fixed to false here; no constructor argument changes it.
        this.includeVideo = false;
        this.contentUri = MediaStore.Files.getContentUri("external");
        // Newest items by date taken come first.
        this.sortOrder = "datetaken DESC";
        this.albumProjection = new String[]{"_id", "bucket_id", "bucket_display_name", "_data", "count"};
        this.imageSelection = new String[]{"1"};
        this.videoSelection = new String[]{"3"};
        // Combines the image and video selection values above into one array.
        this.mediaSelection = new String[]{"1", "3"};
    }
}
