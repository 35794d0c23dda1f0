package storage;

import android.content.Context;
import android.content.SharedPreferences;

import com.tencent.mmkv.MMKV;

import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

/**
 * The app's key-value store, one per id, in the shape of an MMKV adapter: a store with prefs set
 * reads and writes those SharedPreferences, otherwise the MMKV instance kv, opened on first use.
 * init opens every store on SharedPreferences files named by the id. Values are kept as text, so a
 * counter written by increment reads back through getString, getInt or getBoolean alike.
 */
public final class CounterStore {

    public static final String DEFAULT_ID = "dooo0t_kv";

    /** When set, the internal "kv_mig" key is left out of key listings. */
    public static boolean filterMigrationKey = true;

    public static Context appContext;

    private static final Map<String, CounterStore> stores = new ConcurrentHashMap<>();

    public final String mmkvId;
    public final String cryptKey;
    public SharedPreferences prefs;
    public MMKV kv;

    public CounterStore(String mmkvId, String cryptKey) {
        this.mmkvId = mmkvId;
        this.cryptKey = cryptKey;
    }

    public static void init(Context context) {
        appContext = context.getApplicationContext() != null ? context.getApplicationContext() : context;
    }

    public static CounterStore getInstance(String id, String cryptKey) {
        return stores.computeIfAbsent(id, key -> new CounterStore(key, cryptKey));
    }

    public static CounterStore getInstance(String id) {
        return getInstance(id, null);
    }

    public static CounterStore getInstance() {
        return getInstance(DEFAULT_ID, null);
    }

    public static CounterStore defaultStore() {
        return getInstance();
    }

    public static CounterStore open(String id) {
        return getInstance(id, null);
    }

    public static CounterStore of(String id) {
        return getInstance(id, null);
    }

    public static CounterStore withId(String id) {
        return getInstance(id, null);
    }

    /** The default store's SharedPreferences. */
    public static SharedPreferences prefs() {
        return getInstance().prefs;
    }

    /** The counter under key in the default store. */
    public static int getCount(String key) {
        return getInstance().getInt(key, 0);
    }

    private SharedPreferences store() {
        if (prefs == null && appContext != null) {
            prefs = appContext.getSharedPreferences(mmkvId, Context.MODE_PRIVATE);
        }
        if (prefs != null) {
            return prefs;
        }
        if (kv == null) {
            kv = MMKV.mmkvWithID(mmkvId, MMKV.MULTI_PROCESS_MODE, cryptKey);
        }
        return kv;
    }

    public boolean contains(String key) {
        return store().contains(key);
    }

    public String getString(String key, String defaultValue) {
        return store().getString(key, defaultValue);
    }

    public int getInt(String key, int defaultValue) {
        String value = getString(key, null);
        try {
            return value == null ? defaultValue : Integer.parseInt(value);
        } catch (NumberFormatException e) {
            return defaultValue;
        }
    }

    public long getLong(String key, long defaultValue) {
        String value = getString(key, null);
        try {
            return value == null ? defaultValue : Long.parseLong(value);
        } catch (NumberFormatException e) {
            return defaultValue;
        }
    }

    /** True for a stored "true" or a counter above zero. */
    public boolean getBoolean(String key) {
        String value = getString(key, null);
        return Boolean.parseBoolean(value) || getLong(key, 0L) > 0L;
    }

    public void put(String key, String value) {
        store().edit().putString(key, value).apply();
    }

    public void putString(String key, String value) {
        put(key, value);
    }

    public void putInt(int value, String key) {
        put(key, String.valueOf(value));
    }

    public void putLong(long value, String key) {
        put(key, String.valueOf(value));
    }

    /** Adds one to the counter under key and returns the new count. */
    public synchronized int increment(String key) {
        int count = getInt(key, 0) + 1;
        putInt(count, key);
        return count;
    }

    /** Marks a one-time migration under key as done. */
    public void markMigrated(String key) {
        put(key, "true");
    }

    public void remove(String key) {
        store().edit().remove(key).apply();
    }
}
