/*
 * Reads and edits configuration values in a SharedPreferences file that ConfigCenterStore assigns
 * after construction. Edits are buffered in a SharedPreferences.Editor taken when edit() is
 * called, and they reach the file only on commit.
 */
package app.config;

import android.content.SharedPreferences;

import kotlin.collections.MapsKt;

import config.ConfigEnvironment;
import config.ConfigOptions;
import config.ConfigValueStore;

import java.util.LinkedHashMap;
import java.util.Map;

public final class SharedPrefsConfigStore implements ConfigValueStore {

    /**
     * Null until ConfigCenterStore assigns it. Every method tolerates null, returning a null
     * editor target, an empty map or the supplied default.
     */
    public SharedPreferences prefs;
    public volatile boolean reserved_flag;


    public SharedPrefsConfigStore(ConfigEnvironment env, ConfigOptions options) {
    }

    /**
     * Each call opens a fresh Editor, so edits made through different calls are applied
     * separately, each at its own commit.
     */
    @Override
    public final ConfigValueStore.ConfigEditor edit() {
        return new SpConfigEditor(this.prefs != null ? this.prefs.edit() : null);
    }

    @Override
    public final Map<String, String> getAll() {
        SharedPreferences sp = this.prefs;
        if (sp != null) {
            // Values of any stored type become text through String.valueOf, so an int 3 becomes
            // "3". mapCapacity sizes the map to hold every entry without rehashing.
            Map raw = sp.getAll();
            if (raw != null) {
                Map<String, String> big = new LinkedHashMap<String, String>(MapsKt.mapCapacity(raw.size()));
                for (Map.Entry<?, ?> entry : ((Map<?, ?>) raw).entrySet()) {
                    Object key = entry.getKey();
                    big.put((String) key, String.valueOf(entry.getValue()));
                }
                return big;
            }
        }
        return new LinkedHashMap<>();
    }

    @Override
    public final String getString(String key, String defaultValue) {
        // SharedPreferences.getString throws ClassCastException if the key holds a value that is
        // not a String.
        SharedPreferences sp = this.prefs;
        // A missing key yields defaultValue.
        String raw = (sp != null) ? sp.getString(key, defaultValue) : defaultValue;
        return raw;
    }

    public static final class SpConfigEditor implements ConfigValueStore.ConfigEditor {
        public final SharedPreferences.Editor editor;

        public SpConfigEditor(SharedPreferences.Editor editor) {
            this.editor = editor;
        }

        @Override
        public final ConfigValueStore.ConfigEditor resetVersion() {
            SharedPreferences.Editor ed = this.editor;
            if (ed != null) {
                // Writes an empty string under version; like remove, it takes effect only after
                // commit.
                ed.putString("version", "");
            }
            return this;
        }

        @Override
        public final boolean commit() {
            SharedPreferences.Editor ed = this.editor;
            // Returns false when there is no editor. Otherwise commit writes synchronously and
            // returns whether the write succeeded.
            return ed != null ? ed.commit() : false;
        }

        @Override
        public final ConfigValueStore.ConfigEditor remove(String key) {
            SharedPreferences.Editor ed = this.editor;
            if (ed != null) {
                ed.remove(key);
            }
            return this;
        }
    }
}
