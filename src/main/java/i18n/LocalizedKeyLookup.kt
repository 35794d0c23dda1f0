package i18n

import app.album.repo.DispatchFunction

/**
 * Looks texts up on the translation platform through keyMapper; null when the platform has no
 * translation, so the caller falls back to the bundled string.
 */
class LocalizedKeyLookup(@JvmField val keyMapper: (String) -> String?) {

    fun resolveKey(key: LocalizedKey): String? = DispatchFunction(this, 20).invoke(key.sdkKey) as String?
}
