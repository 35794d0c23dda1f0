package i18n

import com.lorvodex.utils.XYUtilsCenter

/**
 * The app's side of the translation platform: a platform text is the app's string resource of the
 * same name in the language the user chose, and a key with none comes back unchanged (no translation).
 */
object LocalizedStringBridge {

    @JvmStatic
    fun getLocalizedString(key: String): String {
        val context = XYUtilsCenter.getContext()?.let(StringResolver::inChosenLanguage) ?: return key
        val id = context.resources.getIdentifier(key, "string", context.packageName)
        return if (id == 0) key else context.getString(id)
    }
}
