/*
 * Holds one bitmap reference for TexturePixelShader to read dimensions from.
 */
package knit.texture;

import android.graphics.Bitmap;

public final class BitmapHolder {
    public final Bitmap bitmap;

    public BitmapHolder(Bitmap bitmap) {
        this.bitmap = bitmap;
    }
}
