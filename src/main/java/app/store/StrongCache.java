package app.store;

import android.util.LruCache;

import kotlin.Unit;
import kotlin.jvm.functions.Function3;

/**
 * Holds its newest entries strongly (least recently used evicted first); each entry that leaves
 * (evicted, replaced or removed) is handed to onEntryRemoved as (key, oldValue, newValue).
 */
public class StrongCache<K, V> extends LruCache<K, V> {
    public static final int DEFAULT_MAX_ENTRIES = 16;

    public Function3<K, V, V, Unit> onEntryRemoved;

    public StrongCache() {
        super(DEFAULT_MAX_ENTRIES);
    }

    @Override
    protected void entryRemoved(boolean evicted, K key, V oldValue, V newValue) {
        Function3<K, V, V, Unit> callback = onEntryRemoved;
        if (callback != null) {
            callback.invoke(key, oldValue, newValue);
        }
    }
}
