/*
 * Static holder for two caches: a StrongCache registry, which gets CachePutAction as its
 * onEntryRemoved handler during class initialization, and a WeakHashMap whose entries drop once
 * their keys are collected.
 */
package app.cache;

import java.util.WeakHashMap;

import org.jetbrains.annotations.NotNull;

import app.store.StrongCache;

/**
 * 资源缓存门面。
 *
 *
 *
 * **缓存分层**：
 * - [registry]：主缓存，条目经 [CachePutAction] 转存到 [weakCache]
 * - [weakCache]：弱引用缓存，GC 时可回收
 */
public final class ResourceCache {
    public static long cleanupCount;

    /**
     * 主缓存，回调为 [CachePutAction]。
     */
    @NotNull public static final StrongCache<String, CachedResource> registry;

    /**
     * weak cache：GC 时可能被清理。
     */
    @NotNull public static final WeakHashMap<String, CachedResource> weakCache = new WeakHashMap<>();

    static {
        StrongCache<String, CachedResource> cache = new StrongCache<>();
        // The handler is attached before the cache is assigned to registry, so the published cache
        // already carries it.
        cache.onEntryRemoved = CachePutAction.INSTANCE;
        registry = cache;
    }
}
