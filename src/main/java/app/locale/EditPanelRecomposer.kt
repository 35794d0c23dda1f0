package app.locale

import android.app.Activity
import i18n.LanguageLoader

/**
 * Editors remember the language they were built with; when the saved language differs on return,
 * the activity is recreated so every label is loaded again in the new language.
 */
object EditPanelRecomposer {
    /** Recreates [activity] and returns true when the saved language is no longer [languageCode]. */
    @JvmStatic
    fun recreateIfLanguageChanged(activity: Activity, languageCode: String?): Boolean {
        if (LanguageLoader.loadLanguage(activity).code == languageCode) return false
        activity.recreate()
        return true
    }
}
