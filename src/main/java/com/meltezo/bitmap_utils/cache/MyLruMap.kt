/*
 * Extends an access-ordered LinkedHashMap and mirrors its contents in two places: a list of values
 * in put order and a value-to-key map. MyCountingLruMap decides when the eldest entry is evicted.
 */
package com.meltezo.bitmap_utils.cache

import java.util.LinkedList

internal class MyLruMap<K : Any, V : Any>(val countingLruMap: MyCountingLruMap<K, V>) :
    LinkedHashMap<K, V>(4, 0.75F, true) {

    val linkedList = LinkedList<V>()
    val mirrorMap = HashMap<V, K>()

    override val entries: MutableSet<MutableMap.MutableEntry<K, V>>
        get() = super.entries
    override val keys: MutableSet<K>
        get() = super.keys
    override val size: Int
        get() = super.size
    override val values: MutableCollection<V>
        get() = super.values

    /**
     * Replacing a key's value removes the old value from both mirrors before the new one is
     * appended.
     */
    override fun put(key: K, value: V): V? {
        val oldValue = super.put(key, value)
        if (oldValue != null) {
            linkedList.remove(oldValue)
            mirrorMap.remove(oldValue)
        }
        linkedList.add(value)
        mirrorMap[value] = key
        return oldValue
    }

    /**
     * For a missing key, oldValue is null and the mirror removals find nothing.
     */
    override fun remove(key: K): V? {
        val oldValue = super.remove(key)
        linkedList.remove(oldValue)
        mirrorMap.remove(oldValue)
        return oldValue
    }


    /**
     * LinkedHashMap calls this after each put; returning true drops the eldest entry, which is the
     * least recently accessed one.
     */
    override fun removeEldestEntry(eldest: MutableMap.MutableEntry<K, V>): Boolean {
        val result = countingLruMap.removeEldestEntry(eldest.value)
        if (result) {
            linkedList.remove(eldest.value)
        }
        return result
    }


}
