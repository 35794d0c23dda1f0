package home

import android.content.Intent
import android.view.View
import android.widget.TextView
import app.home.HomeSection
import com.soltarex.dooo0t.R
import com.soltarex.dooo0t.more.DotMoreActivity
import com.soltarex.webview.activity.WebViewActivity
import i18n.Language
import i18n.LanguageLoader
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import start.AppStart

/** Job 3: the More screen, opened by the home deck's info button (route more). */
@RunWith(RobolectricTestRunner::class)
class MoreScreenTest {

    @Before
    fun freshProcess() = Fresh.process()

    private fun tap(more: DotMoreActivity, id: Int): Intent? {
        more.findViewById<View>(id)!!.performClick()
        Fresh.idle(100)
        return Fresh.started(more)
    }

    @Test
    fun rowsOpenTheLegalPagesAndTheProfileAndBackCloses() {
        val more = AppStart.open(HomeSection.MORE) as DotMoreActivity

        val pages = mapOf(
            R.id.ll_third_party to ("https://docs.example/html/third-party.html" to R.id.tv_third_party),
            R.id.ll_user_agreement to ("https://docs.example/html/terms.html" to R.id.tv_user_agreement),
            R.id.ll_privacy_agreement to ("https://docs.example/html/privacy.html" to R.id.tv_privacy_agreement),
        )
        for ((row, page) in pages) {
            val opened = tap(more, row)!!
            assertEquals(WebViewActivity::class.java.name, opened.component!!.className)
            assertEquals(page.first, opened.getStringExtra("url"))
            assertEquals(more.findViewById<TextView>(page.second)!!.text.toString(), opened.getStringExtra("title"))
        }
        val profile = tap(more, R.id.ll_developer)!!
        assertEquals(Intent.ACTION_VIEW, profile.action)
        assertTrue(profile.dataString!!.startsWith("https://profile.example/user/profile/"))

        assertFalse(more.isFinishing)
        tap(more, R.id.ll_back)
        assertTrue(more.isFinishing)
    }

    @Test
    fun languageButtonsSaveTheLanguageTheScreensOpenIn() {
        LanguageLoader.saveLanguage(org.robolectric.RuntimeEnvironment.getApplication(), Language.EN)
        val more = AppStart.open(HomeSection.MORE) as DotMoreActivity
        tap(more, R.id.tv_language_zh)
        assertEquals(Language.ZH_HANS, LanguageLoader.loadLanguage(more))
        val again = AppStart.open(HomeSection.MORE) as DotMoreActivity
        assertEquals(Language.ZH_HANS, LanguageLoader.loadLanguage(again))
        tap(again, R.id.tv_language_en)
        assertEquals(Language.EN, LanguageLoader.loadLanguage(again))
    }

    @Test
    fun chineseChosenOnMoreLabelsTheDeckAndTheBackRow() {
        LanguageLoader.saveLanguage(org.robolectric.RuntimeEnvironment.getApplication(), Language.EN)
        val zh = (AppStart.open(HomeSection.MORE) as DotMoreActivity).findViewById<View>(R.id.tv_language_zh)!!
        Fresh.touch(zh, zh.width / 2f, zh.height / 2f)
        val more = AppStart.open(HomeSection.MORE) as DotMoreActivity
        assertEquals("返回", more.findViewById<TextView>(R.id.tv_back)!!.text.toString())
        assertTrue(AppStart.home().binding.homeDeck.cards.any { it.coverUrl == "点点画" })
    }
}
