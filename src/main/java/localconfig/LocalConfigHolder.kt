package localconfig

import config.ConfigManager
import config.ConfigStore

/**
 * Local config reads, from the app's one config manager ([ConfigStore.manager]).
 */
object LocalConfigHolder {
    @JvmStatic
    val config: ConfigManager
        get() = ConfigStore.manager
}
