package com.soltarex.webview.dialog

import android.app.Activity
import android.provider.Settings
import android.widget.TextView
import com.soltarex.webview.R
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config

@RunWith(RobolectricTestRunner::class)
@Config(application = android.app.Application::class)
class NotificationPermissionDialogTest {

    private fun show(): Pair<Activity, NotificationPermissionDialog> {
        val activity = Robolectric.buildActivity(Activity::class.java).setup().get()
        return activity to NotificationPermissionDialog(activity).also { it.show() }
    }

    @Test
    fun enableOpensTheAppsNotificationSettingsAndLaterOnlyCloses() {
        val (activity, dialog) = show()
        dialog.findViewById<TextView>(R.id.btn_cancel)!!.performClick()
        val settings = shadowOf(activity.application).nextStartedActivity
        assertEquals(Settings.ACTION_APP_NOTIFICATION_SETTINGS, settings.action)
        assertEquals(activity.packageName, settings.getStringExtra(Settings.EXTRA_APP_PACKAGE))
        assertFalse(dialog.isShowing)

        val (other, later) = show()
        assertTrue(later.isShowing)
        later.findViewById<TextView>(R.id.btn_confirm_exit)!!.performClick()
        assertFalse(later.isShowing)
        assertEquals(null, shadowOf(other.application).nextStartedActivity)
    }
}
