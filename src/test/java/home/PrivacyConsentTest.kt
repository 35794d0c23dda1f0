package home

import android.text.Spanned
import android.text.style.ClickableSpan
import android.view.View
import android.widget.TextView
import app.account.AccountGlobals
import app.home.HomeSection
import com.soltarex.dooo0t.R
import com.soltarex.dooo0t.editor.DotEditorActivity
import com.soltarex.dooo0t.home.DotHomeActivity
import com.soltarex.dooo0t.privacy.PrivacyAgreementDialog
import com.soltarex.webview.activity.WebViewActivity
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNotSame
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.shadows.ShadowDialog
import start.AppStart

/** Job 2: the privacy consent the home screen asks for (the splash has played in this process). */
@RunWith(RobolectricTestRunner::class)
class PrivacyConsentTest {

    @Before
    fun freshProcess() {
        Fresh.process()
        DotHomeActivity.splashShown = true
    }

    private fun askedOn(home: DotHomeActivity): PrivacyAgreementDialog {
        Fresh.idle()
        val dialog = ShadowDialog.getLatestDialog() as PrivacyAgreementDialog
        assertTrue(dialog.isShowing)
        return dialog
    }

    @Test
    fun agreeRecordsConsentRunsTheWaitingStartTasksAndTheCardOpens() {
        var ran = 0
        AccountGlobals.pendingTasks.add { ran++; Unit }
        val home = AppStart.home()
        val dialog = askedOn(home)

        dialog.findViewById<View>(R.id.btn_agree)!!.performClick()
        Fresh.idle()
        assertTrue(Fresh.consented())
        assertEquals(1, ran)
        assertTrue(AccountGlobals.pendingTasks.isEmpty())
        assertFalse(dialog.isShowing)

        home.binding.homeDeck.onOpenDestination!!.invoke(HomeSection.EDITOR)
        assertEquals(DotEditorActivity::class.java.name, Fresh.started(home)!!.component!!.className)
    }

    @Test
    fun cancelLeavesConsentUnrecordedSoACardTapAsksAgain() {
        var ran = 0
        AccountGlobals.pendingTasks.add { ran++; Unit }
        val home = AppStart.home()
        val dialog = askedOn(home)

        dialog.findViewById<View>(R.id.btn_cancel)!!.performClick()
        Fresh.idle()
        assertFalse(dialog.isShowing)
        assertFalse(Fresh.consented())
        assertEquals(0, ran)

        home.binding.homeDeck.onOpenDestination!!.invoke(HomeSection.EDITOR)
        assertNotSame(dialog, askedOn(home))
        assertNull(Fresh.started(home))
    }

    @Test
    fun theTwoLinksOpenTheTermsAndPrivacyPagesAndLeaveTheQuestionOpen() {
        val home = AppStart.home()
        val dialog = askedOn(home)
        val text = dialog.findViewById<TextView>(R.id.ll_agreements)!!
        val spanned = text.text as Spanned
        val links = spanned.getSpans(0, spanned.length, ClickableSpan::class.java).sortedBy { spanned.getSpanStart(it) }
        assertEquals(2, links.size)

        links[0].onClick(text)
        val terms = Fresh.started(home)!!
        assertEquals(WebViewActivity::class.java.name, terms.component!!.className)
        assertEquals("https://static.example/app/html/terms.html", terms.getStringExtra("url"))
        links[1].onClick(text)
        assertEquals("https://static.cdn.example/app/html/privacy.html", Fresh.started(home)!!.getStringExtra("url"))

        assertTrue(dialog.isShowing)
        assertFalse(Fresh.consented())
    }

    @Test
    fun withConsentGivenHomeAsksNothing() {
        Fresh.giveConsent()
        AppStart.home()
        Fresh.idle()
        assertFalse(ShadowDialog.getLatestDialog()?.isShowing ?: false)
    }
}
