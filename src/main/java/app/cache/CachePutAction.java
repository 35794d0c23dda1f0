/*
 * Kotlin three-argument function object; ResourceCache stores its shared INSTANCE in the
 * registry's onEntryRemoved field, which links the registry to weakCache.
 */
package app.cache;

import kotlin.Unit;
import kotlin.jvm.functions.Function3;
import kotlin.jvm.internal.Lambda;

import org.jetbrains.annotations.NotNull;

/**
 * 主缓存回调：把条目放入 [ResourceCache.weakCache]。
 */
public final class CachePutAction extends Lambda<Unit> implements Function3<String, CachedResource, CachedResource, Unit> {
    /**
     * 实例访问。
     */
    @NotNull public static final CachePutAction INSTANCE = new CachePutAction();

    public CachePutAction() {
        super(3);
    }

    @Override
    public Unit invoke(String key, CachedResource value, CachedResource otherValue) {
        // Only the first value is written under the key; the third argument is ignored.
        ResourceCache.weakCache.put(key, value);
        return Unit.INSTANCE;
    }
}
