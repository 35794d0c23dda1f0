/*
 * Common contract for still and video sources: pixels, name, size, and releasing bitmaps.
 */
package motion;

import android.graphics.Bitmap;

public interface ImageSource {
    boolean isVideo();

    Bitmap getBitmap();

    String getFileName();
    int getWidth();
    int getHeight();

    void release();
}
