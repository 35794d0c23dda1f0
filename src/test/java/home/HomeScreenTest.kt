package home

import android.graphics.RectF
import android.view.View
import app.home.HomeSection
import com.soltarex.collage.CollageEditorActivity
import com.soltarex.dooo0t.ascii.AsciiLibraryActivity
import com.soltarex.dooo0t.editor.DotEditorActivity
import com.soltarex.dooo0t.home.DotHomeActivity
import com.soltarex.dooo0t.home.HomeDeckView
import com.soltarex.dooo0t.knit.screen.KnitEditorActivity
import com.soltarex.dooo0t.more.DotMoreActivity
import com.soltarex.dooo0t.privacy.PrivacyAgreementDialog
import com.soltarex.music2.MusicActivity
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.shadows.ShadowDialog
import start.AppStart
import storage.CounterStore

/** Job 1: the home screen, from MainActivity through the route home. */
@RunWith(RobolectricTestRunner::class)
class HomeScreenTest {

    @Before
    fun freshProcess() = Fresh.process()

    @Test
    fun splashPlaysOnceThenGivesWayToTheDeckAndTheConsentDialog() {
        val home = AppStart.home()
        val splash = home.binding.splashContainer
        assertEquals(View.VISIBLE, splash.visibility)

        Fresh.touch(home.binding.root, 10f, 10f)
        Fresh.idle(2000)
        assertEquals(View.GONE, splash.visibility)
        val dialog = ShadowDialog.getLatestDialog()
        assertTrue(dialog is PrivacyAgreementDialog && dialog.isShowing)

        assertEquals(View.GONE, AppStart.home().binding.splashContainer.visibility)
    }

    @Test
    fun deckSwipesAndItsButtonsOpenMoreAndTheSelectedCard() {
        DotHomeActivity.splashShown = true
        Fresh.giveConsent()
        val home = AppStart.home()
        val root = home.binding.root
        val deck = home.binding.homeDeck
        val w = deck.width.toFloat()
        val h = deck.height.toFloat()
        assertTrue(w > 0 && h > 0)
        Fresh.draw(deck)

        val before = deck.selectedIndex
        Fresh.touch(root, w * 0.8f, h * 0.5f, w * 0.2f, h * 0.5f)
        Fresh.idle(600)
        assertEquals((before + 1) % deck.cards.size, deck.selectedIndex)
        Fresh.draw(deck)

        Fresh.touch(root, w * 0.908f, h * 0.0681f + w * 0.0509f)
        assertEquals(DotMoreActivity::class.java.name, Fresh.started(home)!!.component!!.className)

        val pill = HomeDeckView::class.java.getDeclaredField("pillRect").apply { isAccessible = true }.get(deck) as RectF
        Fresh.touch(root, pill.centerX(), pill.centerY())
        val section = deck.cards[deck.selectedIndex].destination
        val (screen, remembered) = when (section) {
            HomeSection.EDITOR -> DotEditorActivity::class.java to "editor"
            HomeSection.BEDROOM -> KnitEditorActivity::class.java to "bedroom"
            HomeSection.ASCII -> AsciiLibraryActivity::class.java to "ascii"
            HomeSection.MUSIC -> MusicActivity::class.java to "music"
            else -> CollageEditorActivity::class.java to "collage"
        }
        assertEquals(screen.name, Fresh.started(home)!!.component!!.className)
        assertEquals(remembered, CounterStore.getInstance().getString("_app_last_editor_key", ""))
    }

    @Test
    fun splashEndsByItselfAfterFiveSecondsAndExtraSkipSplashSkipsIt() {
        val splash = AppStart.home().binding.splashContainer
        Fresh.idle(4500)
        assertEquals(View.VISIBLE, splash.visibility)
        Fresh.idle(1500)
        assertEquals(View.GONE, splash.visibility)

        Fresh.process()
        val intent = android.content.Intent().putExtra("extra_skip_splash", true)
        val skipped = Robolectric.buildActivity(DotHomeActivity::class.java, intent).setup().get()
        assertEquals(View.GONE, skipped.binding.splashContainer.visibility)
    }

    @Test
    fun deckStartsOnACardOtherThanTheOneShownLastTime() {
        DotHomeActivity.splashShown = true
        for (last in DotHomeActivity.homeDestinations) {
            CounterStore.getInstance().putString("_app_last_home_deck_shown_key", last.name)
            val deck = AppStart.home().binding.homeDeck
            val shown = deck.cards[deck.selectedIndex].destination
            assertTrue(shown != last)
            assertEquals(shown.name, CounterStore.getInstance().getString("_app_last_home_deck_shown_key", ""))
        }
    }
}
