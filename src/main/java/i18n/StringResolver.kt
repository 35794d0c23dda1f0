package i18n

import android.content.Context
import app.locale.LanguageSupport

/** A text's translation from the platform, else its bundled string in the context's locale. */
object StringResolver {

    @JvmStatic
    fun resolve(context: Context, key: LocalizedKey): String =
        LanguageSupport.holder.cache.resolveKey(key) ?: context.getString(key.stringRes)
}
