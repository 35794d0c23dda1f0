/*
 * Contract for fetching bitmaps by file, mask or template id, and typefaces by name.
 */
package app.collage.render;

import android.graphics.Bitmap;
import android.graphics.Typeface;

public interface CollageResourceLoader {
    Bitmap loadBitmap(String fileName);

    Bitmap loadMask(String maskName);

    Bitmap loadThumbnail(String templateId);

    /**
     * @param typefaceName 字体名
     */
    Typeface loadTypeface(String typefaceName);
}
