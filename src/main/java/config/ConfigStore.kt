package config

import java.lang.reflect.Type

/** The app's entry to config values; every read goes to [manager]. */
object ConfigStore {

    @JvmField
    val manager = ConfigManager()

    fun <T> get(key: String, type: Type, defaultValue: T): T = manager.getValue(key, type, defaultValue)

    fun <T> getValue(key: String, type: Type, defaultValue: T): T = manager.getValue(key, type, defaultValue)

    fun <T : Any> getValueJustOnce(key: String, type: Type, defaultValue: T): T =
        manager.getValueJustOnce(key, type, defaultValue)

    fun <T> getNonNullValue(key: String, type: Type, defaultValue: T): T =
        manager.getNonNullValue(key, type, defaultValue)
}
