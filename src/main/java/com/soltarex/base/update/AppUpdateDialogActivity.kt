/*
 * Shows an update dialog inside a bare Activity, built from the intent extras "content", "title"
 * and "type". onCreate builds an UpdateInfo, passes it with two task objects to AppUpdateDialog
 * and keeps the dialog in a field. onDestroy dismisses and clears that field so the dialog does
 * not outlive the Activity.
 */
package com.soltarex.base.update

import android.app.Activity
import android.os.Bundle
import app.media3.BackgroundTask
import app.media3.LazyTask
import app.update.AppUpdateDialog
import app.update.AppUpdateDismissListener
import app.update.UpdateInfo

class AppUpdateDialogActivity: Activity() {

    @JvmField
    var dialog: AppUpdateDialog? = null

    override fun onBackPressed() {
        // A forced update cannot be dismissed with the back button
        if ((intent.getStringExtra("type") ?: "") != "force") {
            super.onBackPressed()
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Missing extras fall back to built-in text; a missing type counts as empty, so the update
        // is forced only when type is exactly "force".
        val info = UpdateInfo(
            intent.getStringExtra("content")
                ?: "此活动仅支持最新版本\uFF0C升级后即可参与",
            intent.getStringExtra("title") ?: "升级新版本",
            (intent.getStringExtra("type") ?: "") == "force",
        )
        val appUpdateDialog = AppUpdateDialog(this, info,
            LazyTask(3, this, info),
            BackgroundTask(3, info, this)
        )
        appUpdateDialog.setOnDismissListener(AppUpdateDismissListener(this, info))
        appUpdateDialog.show()
        dialog = appUpdateDialog
    }

    override fun onDestroy() {
        super.onDestroy()
        dialog?.dismiss()
        dialog = null
    }

    companion object {
        const val DEFAULT_CODE = 0
    }
}
