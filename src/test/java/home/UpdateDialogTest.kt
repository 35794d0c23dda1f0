package home

import android.content.Intent
import android.graphics.drawable.GradientDrawable
import android.view.View
import androidx.core.graphics.ColorUtils
import app.update.AppUpdateDialog
import com.lorvodex.ui.roudview.RoundTextView
import com.soltarex.base.R
import com.soltarex.base.update.AppUpdateDialogActivity
import com.soltarex.dooo0t.home.DotHomeActivity
import com.soltarex.webview.jsbridge.handlers.UpgradeAlertHandler
import jsbridge.JsBridge
import org.json.JSONObject
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.shadows.ShadowDialog
import start.AppStart

/** Job 5: the update dialog, as a page's upgradeAlert asks for it, and its own screen. */
@RunWith(RobolectricTestRunner::class)
class UpdateDialogTest {

    @Before
    fun freshProcess() = Fresh.process()

    private val noAnswer = object : JsBridge.Callback {
        override fun onSuccess(data: Any?) = Unit
        override fun onError(code: Int, message: String) = Unit
    }

    @Test
    fun aForcedUpgradeAlertShowsTheDialogWithoutCancelAndUpdateOpensTheStore() {
        DotHomeActivity.splashShown = true
        Fresh.giveConsent()
        val home = AppStart.home()
        UpgradeAlertHandler(home).handle(JSONObject("""{"type":"hard","title":"New","content":"Please update"}"""), noAnswer)
        Fresh.idle()

        val dialog = ShadowDialog.getLatestDialog() as AppUpdateDialog
        assertTrue(dialog.isShowing)
        assertEquals("New", dialog.binding.titleView.text.toString())
        assertEquals(View.GONE, dialog.findViewById<View>(R.id.btn_cancel)!!.visibility)
        dialog.findViewById<View>(R.id.btn_update)!!.performClick()
        val store = Fresh.started(home)!!
        assertEquals(Intent.ACTION_VIEW, store.action)
        assertEquals("market://details?id=${home.packageName}", store.dataString)
        assertTrue(dialog.isShowing)
    }

    @Test
    fun theButtonsAreFilledInColoursTheirTextReadsOn() {
        DotHomeActivity.splashShown = true
        Fresh.giveConsent()
        UpgradeAlertHandler(AppStart.home()).handle(JSONObject("""{"title":"New","content":"Please update"}"""), noAnswer)
        Fresh.idle()
        val dialog = ShadowDialog.getLatestDialog() as AppUpdateDialog
        for (id in listOf(R.id.btn_cancel, R.id.btn_update)) {
            val button = dialog.findViewById<RoundTextView>(id)!!
            val fill = (button.background as GradientDrawable).color!!.defaultColor
            assertTrue(ColorUtils.calculateContrast(button.currentTextColor, fill) >= 4.5)
        }
    }

    @Test
    fun theDialogScreenKeepsAForcedUpdateAndClosesOnCancelOtherwise() {
        val forced = Robolectric.buildActivity(AppUpdateDialogActivity::class.java, Intent().putExtra("type", "force")).setup().get()
        assertEquals(View.GONE, forced.dialog!!.findViewById<View>(R.id.btn_cancel)!!.visibility)
        forced.onBackPressed()
        assertFalse(forced.isFinishing)

        val normal = Robolectric.buildActivity(AppUpdateDialogActivity::class.java, Intent()).setup().get()
        val cancel = normal.dialog!!.findViewById<View>(R.id.btn_cancel)!!
        assertEquals(View.VISIBLE, cancel.visibility)
        cancel.performClick()
        Fresh.idle()
        assertTrue(normal.isFinishing)
    }
}
