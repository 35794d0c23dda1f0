/*
 * One shared instance wraps an LRU cache of at most 20 compositions by string key; a null key or a
 * miss yields null.
 */
package lottie.cache;

import androidx.collection.LruCache;

public final class CompositionCache {

    public final LruCache<String, com.airbnb.lottie.LottieComposition> cache = new LruCache<>(20);

    public static final CompositionCache instance = new CompositionCache();

    public final com.airbnb.lottie.LottieComposition getComposition(String cacheKey) {
        if (cacheKey == null) {
            return null;
        }
        return cache.get(cacheKey);
    }
}
