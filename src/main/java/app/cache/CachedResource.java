package app.cache;

/**
 * A resource kept by [ResourceCache]: strongly in its registry, then weakly once evicted.
 */
public interface CachedResource {
}
