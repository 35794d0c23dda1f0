/*
 * Reads config values as JSON strings from the stores in ConfigCenter and parses them to a Type
 * the caller gives. getValue reads the store on every call. getValueJustOnceOrNull records the
 * first outcome for a key in justOnceValues and replays it later, so the value stays fixed even if
 * the store changes. In default-value mode both return the caller's default without reading any
 * store. getValue logs an error when a key has already been pinned by the just-once path.
 */
package config

import android.os.Handler
import android.os.Looper
import android.os.Trace
import app.device.DeviceUtils
import com.google.gson.Gson
import config2.DefaultValueMode
import log.LogLevel
import log.LogModule
import log.Logger2
import logging.LogUtils
import sdk.SdkLog
import sdk.SdkState
import java.lang.reflect.Type
import java.util.concurrent.ConcurrentHashMap
import java.util.concurrent.CopyOnWriteArrayList

/**
 * 存储配置项相关的 API 实现类。
 */
class ConfigManager {
    // The stores and the ready flag are the ones DotApplication puts in ConfigCenter.
    val primaryStore: ConfigValueStore get() = ConfigCenter.store.productionStore
    val backupStore: ConfigValueStore get() = ConfigCenter.store.developmentStore
    val fallbackStore: ConfigValueStore get() = ConfigCenter.store.versionStore
    val initialized: Boolean get() = ConfigCenter.store.initialized
    var gson = Gson()

    private val valueListeners = CopyOnWriteArrayList<Any>()
    private val initListeners = CopyOnWriteArrayList<Any>()
    private val valueCache = ConcurrentHashMap<String, Any>()

    /** 通过 getValueJustOnce 读取过的值（原始 JSON），保证同一 key 多次读取结果一致。 */
    val justOnceValues = ConcurrentHashMap<String, String>()
    private val mainHandler = Handler(Looper.getMainLooper())

    fun getStringFromStore(key: String): String? {
        // Before initialization the error is logged and kept in SdkLog.errors, and the null return
        // sends callers back to their default.
        if (!initialized) {
            Logger2.log(LogModule.COMMON_LOG, LOG_TAG, "SDK is not initialized, isDebugMode = false", null, LogLevel.INFO)
            val exception = IllegalStateException(
                "\"getValue\" method cannot be used before the Config SDK is initialized. Key is \"$key\""
            )
            Logger2.log(LogModule.COMMON_LOG, LOG_TAG + "getStringFromStore", "", exception, LogLevel.ERROR)
            SdkLog.errors.add(exception)
            return null
        }
        // backupStore wins when both stores hold the key; the result is null when neither does.
        return backupStore.getString(key, null) ?: primaryStore.getString(key, null)
    }

    fun getValueJustOnceOrNull(key: String, type: Type, defaultValue: Any?): Any? {
        if (SdkState.valueMode == DefaultValueMode.ALWAYS_RETURN_DEFAULT_VALUE) {
            // An empty trace section named after the key records the access without reading any
            // store.
            Trace.beginSection("config_record_$key")
            Trace.endSection()
            return defaultValue
        }
        var value = defaultValue
        val cached = justOnceValues[key]
        // Trace: the first call finds "5" in the store, returns 5 and pins "5". If the store later
        // holds "7", the pinned "5" still wins. A missing or unparseable value pins the default
        // instead, and that includes reads made before initialization.
        if (cached == null) {
            val stored = getStringFromStore(key)
            if (stored == null) {
                justOnceValues[key] = cacheValueOf(defaultValue)
            } else {
                val parsed = DeviceUtils.parseJsonByType(stored, type)
                if (parsed == null) {
                    justOnceValues[key] = cacheValueOf(defaultValue)
                } else {
                    justOnceValues[key] = stored
                    value = parsed
                }
            }
        } else if (cached == NULL_VALUE_TAG) {
            value = null
        } else {
            val parsed = DeviceUtils.parseJsonByType(cached, type)
            // If the pinned JSON cannot be parsed as this call's type, this call's default is
            // returned.
            if (parsed != null) {
                value = parsed
            }
        }
        return value
    }

    @Suppress("UNCHECKED_CAST")
    fun <T : Any> getValueJustOnce(key: String, type: Type, defaultValue: T): T {
        // The cast is unchecked under erasure, so a mismatched type fails only where the caller
        // uses the result.
        return getValueJustOnceOrNull(key, type, defaultValue) as T
    }

    @Suppress("UNCHECKED_CAST")
    fun <T> getValue(key: String, type: Type, defaultValue: T): T {
        if (justOnceValues[key] != null) {
            val exception = IllegalAccessException(
                "You should to get $key with 'getValueJustOnce' because it was accessed by 'getValueJustOnce' for guaranteed the consistency."
            )
            Logger2.log(LogModule.COMMON_LOG, LOG_TAG + "checkMethodMixedUse", "", exception, LogLevel.ERROR)
        }
        if (SdkState.valueMode == DefaultValueMode.ALWAYS_RETURN_DEFAULT_VALUE) {
            Trace.beginSection("config_record_$key")
            Trace.endSection()
            return defaultValue
        }
        var value = defaultValue
        val stored = getStringFromStore(key)
        if (stored != null) {
            val parsed = DeviceUtils.parseJsonByType(stored, type)
            if (parsed != null) {
                value = parsed as T
            }
        }
        return value
    }

    /** getValue, with the default also standing for a stored null. */
    fun <T> getNonNullValue(key: String, type: Type, defaultValue: T): T {
        return getValue(key, type, defaultValue) ?: defaultValue
    }

    /** 默认值为空时写入空值标记，否则写入其 JSON。 */
    private fun cacheValueOf(defaultValue: Any?): String {
        if (defaultValue == null) {
            return NULL_VALUE_TAG
        }
        return try {
            gson.toJson(defaultValue)
        } catch (e: Exception) {
            LogUtils.logError("Gson call toJson error: " + e.message)
            ""
        }
    }

    companion object {
        @JvmField
        val store: ConfigStore = ConfigStore

        @JvmField
        val configStore: ConfigStore = ConfigStore

        private const val LOG_TAG = "ConfigLog >>> "
        private const val NULL_VALUE_TAG = "##-config-null-value-tag-##"
    }
}
