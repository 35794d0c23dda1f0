package localconfig

import config.ConfigManager
import config.ConfigStore
import java.lang.reflect.Type

/**
 * Local config reads, from the app's one config manager ([ConfigStore.manager]).
 */
object LocalConfigHolder {
    @JvmField
    val instance: LocalConfigHolder = this

    @JvmStatic
    val config: ConfigManager
        get() = ConfigStore.manager

    fun <T> getValue(key: String, type: Type, defaultValue: T): T = config.getValue(key, type, defaultValue)
}
