/*
 * A base cache that owns a LinkedLruMap capped by entry count and rejects a capacity of zero or
 * less. maxSize stays public and mutable, while the map keeps the limit it was built with.
 */
package cache;

import java.util.Map;

/**
 * 内存缓存
 */
public class MemoryCache<Key, Value> {
    public int maxSize;
    public final LinkedLruMap<Key, Value> map;

    public MemoryCache(int maxSize) {
        this.maxSize = maxSize;
        boolean z = false;
        if (maxSize > 0) {
            z = true;
        }
        // Zero or a negative capacity throws IllegalArgumentException before any map is created.
        if (!z) {
            throw new IllegalArgumentException("capacity <= 0".toString());
        }
        this.map = new LinkedLruMap<Key, Value>(maxSize);
    }

    @Override
    public final synchronized String toString() {
        final StringBuilder builder = new StringBuilder();

        for (final Map.Entry<Key, Value> entry : map.entrySet()) {
            final Key key = entry.getKey();
            final Value value = entry.getValue();

            builder.append(key).append('=').append(value).append(",");
        }

        builder.append("maxMemory=").append(maxSize).append(",");
        builder.append("memorySize=").append(0);

        return builder.toString();
    }
}
