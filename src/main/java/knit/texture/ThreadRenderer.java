/*
 * Produces the bitmap to draw for a placed material. The asset's drawable is loaded through
 * TextureLoader and returned unchanged when no colour style is set. Otherwise the bitmap is
 * colorized once per asset and style pair, and the result is kept in an LRU cache.
 */
package knit.texture;

import android.content.res.Resources;
import android.graphics.Bitmap;

import app.knit.ColorStyle;
import app.knit.IconSpec;
import app.knit.KnitPlacedMaterial;
import app.knit.PaletteColor;

import kotlin.jvm.functions.Function1;

public final class ThreadRenderer {
    public final BitmapCache cache;
    public final TextureLoader textureLoader;
    public final ThreadColorizer colorizer;

    public ThreadRenderer(Resources resources, Function1<? super PaletteColor, Integer> colorFunction) {
        this.textureLoader = new TextureLoader(resources);
        this.cache = new BitmapCache();
        this.colorizer = new ThreadColorizer(colorFunction, new TextureBitmapReference(this.textureLoader));
    }

    public final Bitmap render(KnitPlacedMaterial material) {
        IconSpec asset = material.asset;
        TextureLoader loader = this.textureLoader;
        Integer res = asset.getDrawableRes();
        Bitmap baseBitmap = (res != null) ? loader.loadTexture(res.intValue()) : null;
        if (baseBitmap == null) {
            return null;
        }
        ColorStyle mode = material.colorStyle;
        if (mode == null) {
            return baseBitmap;
        }
        String brickKey = asset.name();
        String paramKey = mode.getCacheKey();

        // Joins the asset name, the style's key and a version tag, e.g. "Heart" and "red" give
        // "Heart:red:v1".
        String cacheKey = brickKey + ":" + paramKey + ":v1";
        Bitmap bitmap = (Bitmap) this.cache.cache.get(cacheKey);
        // A recycled bitmap is treated as a miss and rebuilt.
        if (bitmap != null && !bitmap.isRecycled()) return bitmap;
        bitmap = this.colorizer.colorize(baseBitmap, mode);
        // When colorizing yields null, the base bitmap is returned and nothing is cached, so the
        // next call tries again.
        if (bitmap == null) return baseBitmap;
        this.cache.cache.put(cacheKey, bitmap);
        return bitmap;
    }
}
