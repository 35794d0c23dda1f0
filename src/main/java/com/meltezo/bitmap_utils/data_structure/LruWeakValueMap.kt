/*
 * Unsynchronized counterpart of ConcurrentLruWeakValueMap: an LruMap of the given capacity whose
 * values are WeakReferences, so get yields null both for absent keys and for collected values.
 */
package com.meltezo.bitmap_utils.data_structure

import java.lang.ref.WeakReference

class LruWeakValueMap<K, V>(maxCapacity: Int) {

    private val innerMap = LruMap<K, WeakReference<V>>(maxCapacity)

    fun clear() {
        innerMap.clear()
    }

    fun get(key: K): V? {
        return innerMap.get(key)?.get()
    }

    fun getRealMap(): LruMap<K, WeakReference<V>> {
        return innerMap
    }

    fun put(key: K, value: V) {
        innerMap.put(key, WeakReference(value))
    }

    fun remove(key: K) {
        innerMap.remove(key)
    }

    /**
     * Counts entries, including those whose value has already been collected.
     */
    fun size(): Int {
        return innerMap.size
    }
}
