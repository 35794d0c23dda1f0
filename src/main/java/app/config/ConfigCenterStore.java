/*
 * Serves configuration values for one environment from one of two backing stores, and writes edits
 * to both. A SharedPreferences-based store and an MMKV-based store are each built lazily on first
 * use, with a file name chosen from the environment. Reads go to the MMKV store when
 * options.useMmkv is set and to the SharedPreferences store otherwise. edit() returns an editor
 * that forwards every change to both stores, so creating one initialises both. getString also
 * records first-action timing in the static ConfigTimer fields.
 */
package app.config;

import android.text.TextUtils;

import config.ConfigEnvironment;
import config.ConfigOptions;
import config.ConfigValueStore;

import java.util.Map;

import kotlin.jvm.internal.Lambda;
import kotlin.jvm.internal.PropertyReference1Impl;
import kotlin.jvm.internal.Reflection;

import kotlin.NoWhenBranchMatchedException;
import kotlin.jvm.functions.Function0;

import log.LogLevel;
import log.LogModule;
import log.Logger2;

import kotlin.reflect.KProperty;

import kotlin.Lazy;
import kotlin.Result;

import storage.CounterStore;

import logging.LogUtils;

import configtrace.ConfigTimer;

public final class ConfigCenterStore implements ConfigValueStore {

    /**
     * Property references for the two lazy stores: index 0 is spStore and index 1 is mmkvStore.
     * Each lazy access reads the matching element first.
     */
    public static final KProperty[] delegates = {Reflection.property1(new PropertyReference1Impl(Reflection.getOrCreateKotlinClass(ConfigCenterStore.class), "spStore", "getSpStore()Lcom/lorvodex/configcenter/KVStore;")), Reflection.property1(new PropertyReference1Impl(Reflection.getOrCreateKotlinClass(ConfigCenterStore.class), "mmkvStore", "getMmkvStore()Lcom/lorvodex/configcenter/KVStore;"))};

    public final ConfigEnvironment env;
    /**
     * kotlin.LazyKt.lazy without a mode is synchronized, so each initializer below runs at most
     * once, even with concurrent readers.
     */
    public final Lazy spStore;
    public final Lazy mmkvStore;
    public final ConfigOptions options;

    public ConfigCenterStore(ConfigEnvironment env, ConfigOptions options) {
        this.env = env;
        this.options = options;
        // Initializer for spStore: builds the store and points it at the environment's
        // SharedPreferences file.
        final class SpStoreProvider extends Lambda implements Function0 {

            public SpStoreProvider() {
                super(0);
            }

            @Override
            public final Object invoke() {
                ConfigCenterStore outer = ConfigCenterStore.this;
                SharedPrefsConfigStore store = new SharedPrefsConfigStore(outer.env, outer.options);
                synchronized (store) {
                    if (!store.reserved_flag) {
                        String prefsName;
                        // Each environment has its own file: PRODUCTION uses config_product,
                        // DEVELOPMENT uses config_develop and VERSION uses config_version. Any
                        // other value throws NoWhenBranchMatchedException.
                        switch (outer.env) {
                            case PRODUCTION:
                                prefsName = "config_product";
                                break;
                            case DEVELOPMENT:
                                prefsName = "config_develop";
                                break;
                            case VERSION:
                                prefsName = "config_version";
                                break;
                            default:
                                throw new NoWhenBranchMatchedException();
                        }
                        // Mode 0 is Context.MODE_PRIVATE. The MMKV initializer passes the same
                        // file name to the migration step.
                        store.prefs = outer.options.context.getSharedPreferences(prefsName, 0);
                        store.reserved_flag = true;
                    }
                }
                return store;
            }
        }

        Function0 spInit = new SpStoreProvider();
        this.spStore = kotlin.LazyKt.lazy(spInit);
        // Initializer for mmkvStore. It uses the same environment-to-name mapping and forms the
        // MMKV id by appending _mmkv, so PRODUCTION gives config_product_mmkv.
        final class MmkvStoreProvider extends Lambda implements Function0 {
            public MmkvStoreProvider() {
                super(0);
            }

            @Override
            public final Object invoke() {
                ConfigCenterStore outer = ConfigCenterStore.this;
                MmkvConfigStore store = new MmkvConfigStore(outer.env, outer.options);
                synchronized (store) {
                    if (!store.reserved_flag) {
                        String prefsName;
                        switch (outer.env) {
                            case PRODUCTION:
                                prefsName = "config_product";
                                break;
                            case DEVELOPMENT:
                                prefsName = "config_develop";
                                break;
                            case VERSION:
                                prefsName = "config_version";
                                break;
                            default:
                                throw new NoWhenBranchMatchedException();
                        }
                        String mmkvId = prefsName.concat("_mmkv");
                        // Must be assigned before migration, because migrateFromSharedPrefs copies
                        // through store.mmkv and marks nothing while it is null.
                        store.mmkv = CounterStore.open(mmkvId);
                        // Without useMmkv the MMKV store is still opened, because the combined
                        // editor writes to it, but nothing is copied into it.
                        if (outer.options.useMmkv) {
                            // Copy the existing SharedPreferences entries into the MMKV store once.
                            store.migrateFromSharedPrefs(outer.options.context, prefsName, mmkvId);
                        }
                        store.reserved_flag = true;
                    }
                }
                return store;
            }
        }

        Function0 mmkvInit = new MmkvStoreProvider();
        this.mmkvStore = kotlin.LazyKt.lazy(mmkvInit);
    }

    @Override
    public final ConfigValueStore.ConfigEditor edit() {
        // Each call builds a new combined editor, which forces both lazy stores to initialise if
        // they have not already.
        return new CombinedConfigEditor();
    }

    @Override
    public final Map<String, String> getAll() {
        // useMmkv is checked on every call, so reads follow the option's current value.
        if (this.options.useMmkv) {
            KProperty mmkvProp = delegates[1];
            return ((ConfigValueStore) this.mmkvStore.getValue()).getAll();
        }
        KProperty spProp = delegates[0];
        return ((ConfigValueStore) this.spStore.getValue()).getAll();
    }

    @Override
    public final String getString(String key, String defaultValue) {
        // An empty key returns null rather than defaultValue; a null key throws
        // NullPointerException here.
        if (key.length() == 0) {
            return null;
        }

        // The ConfigTimer fields are static and shared. Whichever config action runs first claims
        // firstAction, and this method logs timing only when that action is getString.
        String top = ConfigTimer.firstAction;
        if (ConfigTimer.firstAction.length() == 0) {
            ConfigTimer.firstAction = "getString";
            String msg = "first action is " + ConfigTimer.firstAction + ", key is " + key;
            Logger2.log(LogModule.COMMON_LOG, "ConfigLog >>> ", msg, null, LogLevel.DEBUG);
        }

        String value;
        if (this.options.useMmkv) {
            KProperty mmkvProp = delegates[1];
            // The store is queried with the caller's default, so a missing key returns that default.
            value = ((ConfigValueStore) this.mmkvStore.getValue()).getString(key, defaultValue);
        } else {
            KProperty spProp = delegates[0];
            value = ((ConfigValueStore) this.spStore.getValue()).getString(key, defaultValue);
        }

        long now = System.currentTimeMillis();
        // Logs only once, because firstActionFinishMillis is set on the first completed getString.
        // For example, startTime 1000 and now 1250 log a cost of 250.
        if (TextUtils.equals("getString", ConfigTimer.firstAction)) {
            if (ConfigTimer.firstActionFinishMillis <= 0L) {
                ConfigTimer.firstActionFinishMillis = now;
                long cost = ConfigTimer.firstActionFinishMillis - ConfigTimer.startTime;
                String detailMsg = "first action [getString] finish from init cost " + cost + ", key is " + key;
                Logger2.log(LogModule.COMMON_LOG, "ConfigLog >>> ", detailMsg, null, LogLevel.DEBUG);
            }
        }

        return value;
    }


    /**
     * Applies each edit to the SharedPreferences editor first and then to the MMKV editor. A throw
     * from either is caught and logged, and it does not stop the other.
     */
    public final class CombinedConfigEditor implements ConfigValueStore.ConfigEditor {

        /**
         * Both inner editors are obtained once, when this combined editor is constructed.
         */
        public final ConfigValueStore.ConfigEditor spEditor;
        public final ConfigValueStore.ConfigEditor mmkvEditor;

        public CombinedConfigEditor() {
            KProperty spProp = ConfigCenterStore.delegates[0];
            this.spEditor = ((ConfigValueStore) ConfigCenterStore.this.spStore.getValue()).edit();

            KProperty mmkvProp = ConfigCenterStore.delegates[1];
            this.mmkvEditor = ((ConfigValueStore) ConfigCenterStore.this.mmkvStore.getValue()).edit();
        }

        @Override // config.ConfigValueStore.ConfigEditor
        public final ConfigValueStore.ConfigEditor resetVersion() {
            Object spResult;

            Object mmkvResult;

            try {
                // A thrown exception becomes Result.Failure so the check below can handle it. A
                // normal return is an editor, never a Failure, so nothing is logged.
                spResult = this.spEditor.resetVersion();
            } catch (Throwable t) {
                spResult = new Result.Failure(t);
            }
            Throwable spError = (spResult instanceof Result.Failure ? ((Result.Failure) spResult).exception : null);
            if (spError != null) {
                LogUtils.logError("sp editor put string error: " + spError.getMessage());
            }

            try {
                mmkvResult = this.mmkvEditor.resetVersion();
            } catch (Throwable t) {
                mmkvResult = new Result.Failure(t);
            }
            Throwable mmkvError = (mmkvResult instanceof Result.Failure ? ((Result.Failure) mmkvResult).exception : null);
            if (mmkvError != null) {
                LogUtils.logError("mmkv editor put string error: " + mmkvError.getMessage());
            }
            // Returns this combined editor rather than either inner one, so chained calls keep
            // reaching both stores.
            return this;
        }

        @Override // config.ConfigValueStore.ConfigEditor
        public final boolean commit() {
            Object spResult;
            Object mmkvResult;
            try {
                spResult = this.spEditor.commit();
            } catch (Throwable t) {
                spResult = new Result.Failure(t);
            }
            Throwable spError = (spResult instanceof Result.Failure ? ((Result.Failure) spResult).exception : null);
            if (spError != null) {
                LogUtils.logError("sp editor commit error: " + spError.getMessage());
            }
            try {
                mmkvResult = this.mmkvEditor.commit();
            } catch (Throwable t) {
                mmkvResult = new Result.Failure(t);
            }
            Throwable mmkvError = (mmkvResult instanceof Result.Failure ? ((Result.Failure) mmkvResult).exception : null);
            if (mmkvError != null) {
                LogUtils.logError("mmkv editor commit error: " + mmkvError.getMessage());
            }
            return true;
        }

        @Override // config.ConfigValueStore.ConfigEditor
        public final ConfigValueStore.ConfigEditor remove(String key) {
            Object spResult;
            Object mmkvResult;
            try {
                spResult = this.spEditor.remove(key);
            } catch (Throwable t) {
                spResult = new Result.Failure(t);
            }
            Throwable spError = (spResult instanceof Result.Failure ? ((Result.Failure) spResult).exception : null);
            if (spError != null) {
                LogUtils.logError("sp editor remove error: " + spError.getMessage());
            }
            try {
                mmkvResult = this.mmkvEditor.remove(key);
            } catch (Throwable t) {
                mmkvResult = new Result.Failure(t);
            }
            Throwable mmkvError = (mmkvResult instanceof Result.Failure ? ((Result.Failure) mmkvResult).exception : null);
            if (mmkvError != null) {
                LogUtils.logError("mmkv editor remove error: " + mmkvError.getMessage());
            }
            return this;
        }
    }
}
