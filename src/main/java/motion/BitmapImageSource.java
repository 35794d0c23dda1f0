/*
 * Adapts an already decoded bitmap to ImageSource as a still image: the size is read once at
 * construction, isVideo is always false, and release recycles the bitmap through BitmapUtils.
 */
package motion;

import android.graphics.Bitmap;

import com.soltarex.dooo0t.media.motion.BitmapUtils;

public final class BitmapImageSource implements ImageSource {
    public final Bitmap bitmap;
    public final String fileName;
    public final int width;
    public final int height;

    public BitmapImageSource(Bitmap bitmap, String fileName) {
        this.bitmap = bitmap;
        this.fileName = fileName;

        // Read eagerly, so width and height stay available after release recycles the bitmap; a
        // null bitmap fails here.
        this.width = bitmap.getWidth();
        this.height = bitmap.getHeight();
    }
    @Override
    public Bitmap getBitmap() {
        return bitmap;
    }
    @Override
    public boolean isVideo() {
        return false;
    }
    @Override
    public String getFileName() {
        return fileName;
    }
    @Override
    public int getWidth() {
        return width;
    }
    @Override
    public int getHeight() {
        return height;
    }
    @Override
    public void release() {
        BitmapUtils.recycle(bitmap);
    }
}
