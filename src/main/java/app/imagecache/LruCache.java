/*
 * Keeps a running byte total over an access-ordered LruMap and evicts least recently used entries
 * until the total fits maxSize. put adds the new value's size and subtracts the size of any
 * replaced value. When the map has dropped an entry on its own, put rebuilds the total instead.
 * sizeOf must come from a subclass.
 */
package app.imagecache;

import java.util.Map;

import log.Logger2;

public class LruCache<Key, Value> {
    /**
     * Byte limit for size; the constructor sets it, and a subclass may raise it afterwards.
     */
    public int maxSize;
    public int size;

    public final LruMap<Key, Value> map;

    public final synchronized void put(final String key, final Object value) {
        final int count = map.size();
        final Value put = map.put((Key) key, (Value) value);
        size += sizeOf((Value) value);
        if (put != null) {
            size -= sizeOf(put);
        } else if (map.size() <= count) {
            size = 0;
            for (final Map.Entry<Key, Value> entry : map.entrySet()) {
                size += sizeOf(entry.getValue());
            }
        }
        // Runs while put still holds the lock.
        trimToSize(maxSize);
    }

    public final void trimToSize(int maxSize) {
        while (size > maxSize) {
            LruMap<Key, Value> map = this.map;
            if (map.isEmpty()){
                break;
            }

            // The first entry in access order is the least recently used.
            Map.Entry<Key, Value> toEvict = map.entrySet().iterator().next();
            final Key key = toEvict.getKey();
            Value value = toEvict.getValue();
            map.remove(key);
            int size = sizeOf(value);
            Logger2.debug("LruCache","remove size = "+size);
            this.size -= size;
        }
    }

    public int sizeOf(Value value) {
        // This base version throws, so put works only through a subclass that overrides sizeOf.
        throw new NullPointerException();
    }

    public LruCache(int maxSize) {
        this.maxSize = maxSize;
        // Rejects zero or negative limits; the same value is also the LruMap entry cap.
        if(maxSize <= 0){
            throw new IllegalArgumentException("capacity <= 0");
        }
        this.map = new LruMap<Key, Value>(maxSize);
    }

    @Override
    public synchronized final String toString() {
        StringBuilder stringBuilder = new StringBuilder();
        for (final Map.Entry<Key, Value> entry : map.entrySet()) {
            final Key key = entry.getKey();
            final Value value = entry.getValue();
            stringBuilder.append(key);
            stringBuilder.append('=');
            stringBuilder.append(value);
            stringBuilder.append(",");
        }
        stringBuilder.append("maxMemory=");
        stringBuilder.append(maxSize);
        stringBuilder.append(",");
        stringBuilder.append("memorySize=");
        stringBuilder.append(size);
        return stringBuilder.toString();
    }
}
