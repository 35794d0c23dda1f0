package com.soltarex.dooo0t.more

import android.content.Context
import android.content.res.Configuration
import android.os.Bundle
import android.view.View
import android.widget.TextView
import androidx.appcompat.app.AppCompatActivity
import app.locale.AndMoreKey
import com.soltarex.dooo0t.R
import i18n.Language
import i18n.LanguageLoader
import i18n.StringResolver
import more.listeners.MoreItemClickListener
import more.listeners.PrivacyLinkClickListener
import more.listeners.TermsLinkClickListener
import routes.RouteRequest
import java.util.Locale

/** The More screen: the author's note, the developer's profile, the legal pages and the language. */
class DotMoreActivity : AppCompatActivity() {

    companion object {
        const val EMPTY = 0

        /** Opens a page in the in-app web view with the given title. */
        @JvmStatic
        fun openWebView(url: String, title: String) {
            val request = RouteRequest("dooo0t://webview")
            request.extras.putString("url", url)
            request.extras.putString("title", title)
            request.navigate()
        }
    }

    override fun attachBaseContext(newBase: Context) {
        val config = Configuration(newBase.resources.configuration)
        config.setLocale(Locale.forLanguageTag(LanguageLoader.loadLanguage(newBase).code))
        super.attachBaseContext(newBase.createConfigurationContext(config))
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_dot_more)
        val texts = mapOf(
            R.id.tv_back to AndMoreKey.BACK,
            R.id.tv_author_note_title to AndMoreKey.NOTES_TITLE,
            R.id.tv_note_content1 to AndMoreKey.NOTES_BODY1,
            R.id.tv_note_content2 to AndMoreKey.NOTES_BODY2,
            R.id.tv_developer_name to AndMoreKey.PROFILE_NAME,
            R.id.tv_developer_xhs_id to AndMoreKey.PROFILE_HANDLE,
            R.id.tv_follow_hint1 to AndMoreKey.PROFILE_CTA1,
            R.id.tv_follow_hint2 to AndMoreKey.PROFILE_CTA2,
            R.id.tv_user_agreement to AndMoreKey.LEGAL_TERMS,
            R.id.tv_third_party to AndMoreKey.LEGAL_THIRD_PARTY,
            R.id.tv_privacy_agreement to AndMoreKey.LEGAL_PRIVACY,
            R.id.tv_language_label to AndMoreKey.LANG_LABEL,
        )
        texts.forEach { (id, key) -> findViewById<TextView>(id)!!.text = resolveText(key) }

        findViewById<View>(R.id.ll_back)!!.setOnClickListener(MoreItemClickListener(this, 0))
        findViewById<View>(R.id.ll_third_party)!!.setOnClickListener(MoreItemClickListener(this, 1))
        findViewById<TextView>(R.id.tv_language_en)!!.setOnClickListener(MoreItemClickListener(this, 2))
        findViewById<View>(R.id.ll_developer)!!.setOnClickListener(PrivacyLinkClickListener(this, 0))
        findViewById<View>(R.id.ll_privacy_agreement)!!.setOnClickListener(PrivacyLinkClickListener(this, 1))
        findViewById<View>(R.id.ll_user_agreement)!!.setOnClickListener(TermsLinkClickListener(this, 0))
        findViewById<TextView>(R.id.tv_language_zh)!!.setOnClickListener(TermsLinkClickListener(this, 1))

        val selected = if (LanguageLoader.loadLanguage(this) == Language.EN) R.id.tv_language_en else R.id.tv_language_zh
        findViewById<TextView>(selected)!!.setBackgroundResource(R.drawable.bg_more_language_selected)
    }

    fun resolveText(key: AndMoreKey): String = StringResolver.resolve(this, key)

    /** Saves the language and rebuilds the screen in it; the other screens take it when they open. */
    fun setLanguage(language: Language) {
        if (LanguageLoader.loadLanguage(this) == language) return
        LanguageLoader.saveLanguage(this, language)
        recreate()
    }
}
