/*
 * LinkedHashMap kept in access order that drops its least recently used entry whenever an insert
 * takes it past a fixed entry count.
 */
package app.imagecache;

import java.util.Collection;
import java.util.LinkedHashMap;
import java.util.Map;
import java.util.Set;

public final class LruMap<K, V> extends LinkedHashMap<K, V> {
    public final int mMaxCapacity;

    public LruMap(int capacity) {
        // LRU
        super(capacity, 0.75f, true);
        mMaxCapacity = capacity;
    }

    @Override
    public final boolean removeEldestEntry(final Map.Entry<K, V> eldest) {
        // Checked after each insert, so after any put the map holds at most mMaxCapacity entries;
        // this removal bypasses LruCache's byte count.
        return super.size() > mMaxCapacity;
    }

    @Override
    public final Set<Map.Entry<K, V>> entrySet() {
        return super.entrySet();
    }

    @Override
    public final int size() {
        return super.size();
    }

    @Override
    public final Collection<V> values() {
        return super.values();
    }

    @Override
    public final Set<K> keySet() {
        return super.keySet();
    }
}
