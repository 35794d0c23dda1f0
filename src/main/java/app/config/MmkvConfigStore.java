/*
 * Reads and edits configuration values in an MMKV-backed CounterStore, and can copy an existing
 * SharedPreferences file into it once. ConfigCenterStore assigns mmkv and then calls
 * migrateFromSharedPrefs. Until mmkv is set, reads return defaults or an empty map and edits do
 * nothing. A separate options store, opened lazily through ConfigOptionsProvider, records which
 * MMKV ids have been migrated so the copy is not repeated.
 */
package app.config;

import android.content.Context;
import android.content.SharedPreferences;

import com.tencent.mmkv.MMKV;

import config.ConfigEnvironment;
import config.ConfigOptions;
import config.ConfigValueStore;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.LinkedHashMap;
import java.util.Map;

import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.PropertyReference1Impl;
import kotlin.jvm.internal.Reflection;

import log.LogLevel;
import log.LogModule;
import log.Logger2;

import kotlin.reflect.KProperty;

import kotlin.Lazy;

import storage.CounterStore;

import configtrace.ConfigTimer;

import app.hash.HashUtils;

public final class MmkvConfigStore implements ConfigValueStore {

    public static final KProperty[] delegates = {Reflection.property1(new PropertyReference1Impl(Reflection.getOrCreateKotlinClass(MmkvConfigStore.class), "configKV", "getConfigKV()Lcom/lorvodex/xhs/xhsstorage/XhsKV;"))};

    /**
     * Assigned by ConfigCenterStore after construction; every method checks it for null.
     */
    public CounterStore mmkv;
    /**
     * Holds the per-id migration flags and is opened on first use.
     */
    public final Lazy configKV = kotlin.LazyKt.lazy(ConfigOptionsProvider.INSTANCE);

    public volatile boolean reserved_flag;

    public MmkvConfigStore(ConfigEnvironment env, ConfigOptions options) {
    }

    /**
     * Copies entries only while flagKey is absent from configKV. Keys already present in MMKV keep
     * their value. Each copied value becomes String.valueOf of the stored object, so an Integer 5
     * becomes "5" and a Boolean true becomes "true". The flag is set only when mmkv is non-null,
     * so a call made before mmkv is assigned copies again on a later call.
     */
    public final void migrateFromSharedPrefs(Context context, String spName, String mmkvId) {
        String flagKey = HashUtils.concat(mmkvId, "_migrated");
        KProperty[] delegateRefs = delegates;
        if (!((CounterStore) this.configKV.getValue()).contains(flagKey)) {
            SharedPreferences sp = context.getSharedPreferences(spName, 0);
            Map<String, ?> old = sp.getAll();
            if (old != null) {
                for (Map.Entry<String, ?> e : old.entrySet()) {
                    String k = e.getKey();
                    Object v = e.getValue();
                    CounterStore m = this.mmkv;
                    // Intrinsics through the prefs fallback if present; otherwise the MMKV instance is
                    // opened lazily with the store's id and key.
                    if (m != null) {
                        SharedPreferences mPrefs = m.prefs;
                        boolean contains;
                        if (mPrefs != null) {
                            contains = mPrefs.contains(k);
                        } else {
                            if (m.kv == null) {
                                m.kv = MMKV.mmkvWithID(m.mmkvId, 2, m.cryptKey);
                            }
                            contains = m.kv.containsKey(k);
                        }
                        // An existing MMKV key is never overwritten by the SharedPreferences
                        // value.
                        if (contains) {
                            continue;
                        }
                    }
                    // If mmkv is unset nothing is copied, and the flag is left unmarked below.
                    CounterStore m2 = this.mmkv;
                    if (m2 != null) {
                        m2.put(k, String.valueOf(v));
                    }
                }
            }
            KProperty[] delegateRefsAfterMigration = delegates;
            if (this.mmkv != null) {
                ((CounterStore) this.configKV.getValue()).markMigrated(flagKey);
            }
        }
        String caller = ConfigTimer.firstAction;
        KProperty[] delegateRefsForLog = delegates;
        // Read back from configKV rather than taken from the branch above, so the log also covers
        // a store that was already migrated.
        boolean isMigrated = ((CounterStore) this.configKV.getValue()).contains(flagKey);
        String msg = spName + " is migrated: " + isMigrated;
        Logger2.log(LogModule.COMMON_LOG, "ConfigLog >>> ", msg, null, LogLevel.DEBUG);
        Intrinsics.areEqual("config_product", spName);
    }

    @Override // config.ConfigValueStore
    public final ConfigValueStore.ConfigEditor edit() {
        // The editor captures the current mmkv reference; if that reference is null, its edits do
        // nothing.
        return new MmkvConfigEditor(this.mmkv);
    }

    @Override // config.ConfigValueStore
    public final Map<String, String> getAll() {
        Map<String, String> result = new LinkedHashMap<>();
        CounterStore m = this.mmkv;
        String[] rawKeys = null;

        if (m != null) {
            if (m.prefs != null) {
                rawKeys = (String[]) m.prefs.getAll().keySet().toArray(new String[0]);
            } else {
                if (m.kv == null) {
                    m.kv = MMKV.mmkvWithID(m.mmkvId, 2, m.cryptKey);
                }
                // When filterMigrationKey is set, the key kv_mig is left out of the listing.
                if (CounterStore.filterMigrationKey) {
                    ArrayList list = new ArrayList(Arrays.asList(m.kv.allKeys()));
                    list.remove("kv_mig");
                    rawKeys = (String[]) list.toArray(new String[0]);
                } else {
                    rawKeys = m.kv.allKeys();
                }
            }
        }

        if (rawKeys != null) {
            for (String k : rawKeys) {
                if (k != null && k.length() > 0) {
                    String v = getString(k, "");
                    if (v == null) {
                        v = "";
                    }
                    result.put(k, v);
                }
            }
        }
        return result;
    }

    @Override // config.ConfigValueStore
    public final String getString(String key, String defaultValue) {
        CounterStore m = this.mmkv;
        // Returns defaultValue when mmkv is unset.
        if (m != null) {
            return m.getString(key, defaultValue);
        }
        return defaultValue;
    }

    /**
     * Writes go straight to the CounterStore; this editor buffers nothing.
     */
    public static final class MmkvConfigEditor implements ConfigValueStore.ConfigEditor {
        public final CounterStore kv;

        public MmkvConfigEditor(CounterStore m) {
            this.kv = m;
        }

        @Override
        public final ConfigValueStore.ConfigEditor resetVersion() {
            CounterStore m = this.kv;
            if (m != null) {
                // Stores an empty string under version rather than removing the key.
                m.put("version", "");
            }
            return this;
        }

        /**
         * There is nothing to flush here, so this returns true even when kv is null.
         */
        @Override
        public final boolean commit() {
            return true;
        }

        @Override
        public final ConfigValueStore.ConfigEditor remove(String key) {
            CounterStore m = this.kv;
            if (m != null) {
                m.remove(key);
            }
            return this;
        }
    }
}
