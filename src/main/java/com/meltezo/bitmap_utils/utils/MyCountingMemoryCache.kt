/*
 * A CountingMemoryCache subclass that logs each key stored through the two-argument cache call and
 * otherwise forwards every operation to the superclass unchanged. It can be built from the usual
 * constructor arguments or from an existing cache. In the second case, the value descriptor, trim
 * strategy and params supplier are read from that cache by reflection, so the new instance shares
 * its configuration.
 */
package com.meltezo.bitmap_utils.utils

import com.facebook.common.internal.Predicate
import com.facebook.common.internal.Supplier
import com.facebook.common.memory.MemoryTrimType
import com.facebook.common.references.CloseableReference
import com.facebook.imagepipeline.cache.CountingMemoryCache
import com.facebook.imagepipeline.cache.MemoryCache
import com.facebook.imagepipeline.cache.MemoryCacheParams
import com.facebook.imagepipeline.cache.ValueDescriptor
import com.meltezo.bitmap_utils.log.BitmapLog
import com.meltezo.bitmap_utils.utils.ReflectUtils.getInstanceFieldByName

class MyCountingMemoryCache<K, V> : CountingMemoryCache<K, V> {

    constructor(
        valueDescriptor: ValueDescriptor<V>,
        cacheTrimStrategy: MemoryCache.CacheTrimStrategy,
        memoryCacheParamsSupplier: Supplier<MemoryCacheParams>?
    ) : super(valueDescriptor, cacheTrimStrategy, memoryCacheParamsSupplier) {
        BitmapLog.d("MyCountingMemoryCache()")
    }

    /**
     * Only these three configuration fields are read from delegate; its cached entries are not
     * carried over, so the new cache starts empty. The !! makes construction fail with a
     * NullPointerException if either of the first two fields is absent or null, while a missing
     * params supplier is passed on as null.
     */
    constructor(delegate: CountingMemoryCache<K, V>) : this(
        valueDescriptor = (delegate as Any).getInstanceFieldByName("mValueDescriptor")!!,
        cacheTrimStrategy = (delegate as Any).getInstanceFieldByName("mCacheTrimStrategy")!!,
        memoryCacheParamsSupplier = (delegate as Any).getInstanceFieldByName("mMemoryCacheParamsSupplier")
    )

    override fun cache(key: K, valueRef: CloseableReference<V>?): CloseableReference<V>? {
        BitmapLog.d("MyCountingMemoryCache.cache(), key = $key")
        return super.cache(key, valueRef)
    }

    /**
     * This and the remaining overrides add no behaviour of their own; entries cached through the
     * observer overload are not logged.
     */
    override fun contains(predicate: Predicate<K>): Boolean {
        return super.contains(predicate)
    }

    override fun contains(key: K): Boolean {
        return super.contains(key)
    }

    override fun cache(
        key: K,
        valueRef: CloseableReference<V>?,
        observer: CountingMemoryCache.EntryStateObserver<K>?
    ): CloseableReference<V>? {
        return super.cache(key, valueRef, observer)
    }

    override fun clear() {
        super.clear()
    }

    override fun get(key: K): CloseableReference<V>? {
        return super.get(key)
    }

    override fun getCount(): Int {
        return super.getCount()
    }

    override fun getEvictionQueueCount(): Int {
        return super.getEvictionQueueCount()
    }

    override fun getEvictionQueueSizeInBytes(): Int {
        return super.getEvictionQueueSizeInBytes()
    }

    override fun getInUseCount(): Int {
        return super.getInUseCount()
    }

    override fun getInUseSizeInBytes(): Int {
        return super.getInUseSizeInBytes()
    }

    override fun getSizeInBytes(): Int {
        return super.getSizeInBytes()
    }

    override fun removeAll(predicate: Predicate<K>): Int {
        return super.removeAll(predicate)
    }

    override fun reuse(key: K): CloseableReference<V>? {
        return super.reuse(key)
    }

    override fun trim(type: MemoryTrimType) {
        super.trim(type)
    }
}
