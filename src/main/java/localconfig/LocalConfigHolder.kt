package localconfig

import config.ConfigManager

/**
 * The app's one local config reader: values from the config centre's stores, or the caller's
 * default until the stores are set up.
 */
object LocalConfigHolder {
    @JvmStatic
    val config: ConfigManager by lazy { ConfigManager() }
}
