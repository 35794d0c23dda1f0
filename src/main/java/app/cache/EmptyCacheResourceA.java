package app.cache;

/**
 * CachedResource 的空实现。
 */
public final class EmptyCacheResourceA implements CachedResource {
}
