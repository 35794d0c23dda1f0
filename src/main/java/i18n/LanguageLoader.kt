package i18n

import android.content.Context
import storage.CounterStore
import java.util.Locale

/** The language the user picked on the More screen, else the one of the system locale. */
object LanguageLoader {
    private const val KEY = "_app_language_key"

    @JvmStatic
    fun loadLanguage(context: Context): Language {
        CounterStore.init(context)
        val saved = CounterStore.getInstance().getString(KEY, "")
        Language.entries.firstOrNull { it.code == saved }?.let { return it }
        return if (Locale.getDefault().language == "zh") Language.ZH_HANS else Language.EN
    }

    @JvmStatic
    fun saveLanguage(context: Context, language: Language) {
        CounterStore.init(context)
        CounterStore.getInstance().putString(KEY, language.code)
    }
}
