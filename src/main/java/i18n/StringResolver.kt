package i18n

import android.content.Context
import android.content.res.Configuration
import app.locale.LanguageSupport
import java.util.Locale

/** A text's translation from the platform, else its bundled string in the language the user chose. */
object StringResolver {

    @JvmStatic
    fun resolve(context: Context, key: LocalizedKey): String =
        LanguageSupport.holder.cache.resolveKey(key) ?: inChosenLanguage(context).getString(key.stringRes)

    /** [context] in the language picked on the More screen ([LanguageLoader]), as the screens' attachBaseContext does. */
    @JvmStatic
    fun inChosenLanguage(context: Context): Context {
        val config = Configuration(context.resources.configuration)
        config.setLocale(Locale.forLanguageTag(LanguageLoader.loadLanguage(context).code))
        return context.createConfigurationContext(config)
    }
}
