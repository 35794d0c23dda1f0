/*
 * Decodes drawable resources into bitmaps on first request and keeps them keyed by resource id
 * until clearCache recycles and drops them all.
 */
package knit.texture;

import android.content.res.Resources;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;

import java.util.Collection;
import java.util.LinkedHashMap;

public final class TextureLoader {
    public final LinkedHashMap bitmaps = new LinkedHashMap();
    public final Resources resources;

    public final Bitmap loadTexture(int key) {
        // Testing containsKey instead of null means a failed decode, stored as null, returns null
        // again without retrying.
        if (this.bitmaps.containsKey(key)) {
            return (Bitmap) this.bitmaps.get(key);
        }
        Bitmap tbit = BitmapFactory.decodeResource(this.resources, key);
        this.bitmaps.put(key, tbit);
        return tbit;
    }

    public final void clearCache() {
        LinkedHashMap bitmaps = this.bitmaps;
        // Recycling happens before clearing, so any bitmap handed out earlier becomes unusable.
        for (Bitmap it : (Collection<Bitmap>) bitmaps.values()) {
            if (it != null && !it.isRecycled()) {
                it.recycle();
            }
        }

        bitmaps.clear();
    }

    public TextureLoader(Resources resources) {
        this.resources = resources;
    }
}
