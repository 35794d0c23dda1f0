/*
 * A LinkedHashMap in access order that drops its least recently accessed entry once its size
 * exceeds maxSize. It therefore holds at most maxSize entries, counted per entry rather than by
 * memory. The overridden views and size only forward to LinkedHashMap.
 */
package cache;

import java.util.Collection;
import java.util.LinkedHashMap;
import java.util.Map;
import java.util.Set;

/**
 * 按访问顺序淘汰、以条目数量为上限的 Lru Map
 */
public final class LinkedLruMap<Key, Value> extends LinkedHashMap<Key, Value> {
    public final int maxSize;

    public LinkedLruMap(int maxSize) {
        // True selects access order, so get and put move an entry to the newest end; maxSize also
        // serves as the initial capacity.
        super(maxSize, 0.75f, true);
        this.maxSize = maxSize;
    }

    @Override
    public final Set<Map.Entry<Key, Value>> entrySet() {
        return super.entrySet();
    }

    @Override
    public final Set<Key> keySet() {
        return super.keySet();
    }

    @Override
    public final boolean removeEldestEntry(Map.Entry<Key, Value> eldest) {
        // LinkedHashMap calls this after each insertion. With maxSize 3, a fourth distinct put
        // evicts the least recently used key.
        return super.size() > maxSize;
    }

    @Override
    public final int size() {
        return super.size();
    }

    @Override
    public final Collection<Value> values() {
        return super.values();
    }
}
