package com.meltezo.bitmap_utils.data_structure

/** Access-ordered map that drops its eldest entry past maxCapacity. */
class LruMap<K, V>(private val maxCapacity: Int) : LinkedHashMap<K, V>(16, 0.75f, true) {
    override fun removeEldestEntry(eldest: MutableMap.MutableEntry<K, V>?): Boolean = size > maxCapacity
}
