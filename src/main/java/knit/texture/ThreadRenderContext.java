/*
 * Builds a texture loader, an empty bitmap map and a colorizer whose texture lookups go through
 * that loader and whose colours come from the passed handler.
 */
package knit.texture;

import android.content.res.Resources;

import java.util.LinkedHashMap;

import knit.KnitResultHandler;

public final class ThreadRenderContext {
    public final TextureLoader textureLoader;
    public final LinkedHashMap<Object, android.graphics.Bitmap> cache;
    public final ThreadColorizer renderer;

    public ThreadRenderContext(Resources resources, KnitResultHandler colorFunction) {
        this.textureLoader = new TextureLoader(resources);
        this.cache = new LinkedHashMap<>();
        this.renderer = new ThreadColorizer(colorFunction, new TextureBitmapFunction(this.textureLoader));
    }
}
