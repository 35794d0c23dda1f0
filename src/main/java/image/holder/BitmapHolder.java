/*
 * Wraps a required non-null Bitmap and records its width and height at construction, with rotation
 * fixed at 0 and format at -1.
 */
package image.holder;

import android.graphics.Bitmap;

import com.facebook.common.internal.Preconditions;

public final class BitmapHolder
{
    /**
     * volatile, so a replaced bitmap is seen across threads, but width and height keep the first
     * bitmap's size.
     */
    public volatile Bitmap bitmap;
    public final int format;
    public final int height;
    public final int rotation;
    public final int width;
    
    public BitmapHolder(final Bitmap bitmap) {
        this.bitmap = Preconditions.checkNotNull(bitmap);
        this.width = bitmap.getWidth();
        this.height = bitmap.getHeight();
        Preconditions.checkArgument(true, "Invalid rotation. Only 0, 90, 180, 270 are supported currently.");
        final int rotation = 0;
        this.rotation = rotation;
        this.format = -1;
    }
}
