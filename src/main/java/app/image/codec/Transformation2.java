package app.image.codec;

import com.bumptech.glide.load.engine.Resource;

/**
 * Being a CacheKey, a transformation feeds into the cache key of its result. The sizes passed to
 * transform are targets, not promised output sizes.
 */
public interface Transformation2<T> extends CacheKey {
    /**
     * Returns a transformed version of the given resource.
     *
     * @param resource  The resource to transform.
     * @param outWidth  The ideal width of the transformed resource.
     * @param outHeight The ideal height of the transformed resource.
     */
    Resource transform(
            com.bumptech.glide.f_2 context,
            Resource resource,
            int outWidth,
            int outHeight);
}
