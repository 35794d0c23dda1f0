/*
 * Map of the given capacity, backed by LruMap, whose methods except getRealMap lock on this
 * object; values are held through WeakReference, so get returns null once a value has been
 * garbage-collected even while its key remains.
 */
package com.meltezo.bitmap_utils.data_structure

import java.lang.ref.WeakReference

class ConcurrentLruWeakValueMap<K, V>(maxCapacity: Int) {

    private val innerMap = LruMap<K, WeakReference<V>>(maxCapacity)

    @Synchronized
    fun clear() {
        innerMap.clear()
    }

    @Synchronized
    fun get(key: K): V? {
        return innerMap.get(key)?.get()
    }

    /**
     * Hands out the backing map itself, and calls made on it do not take this object's lock.
     */
    fun getRealMap(): LruMap<K, WeakReference<V>> {
        return innerMap
    }

    @Synchronized
    fun put(key: K, value: V) {
        innerMap.put(key, WeakReference(value))
    }

    @Synchronized
    fun remove(key: K) {
        innerMap.remove(key)
    }

    @Synchronized
    fun size(): Int {
        return innerMap.size
    }
}
