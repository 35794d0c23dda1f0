/*
 * Enabled from construction, this callback replaces the default back behavior with
 * DeviceUtils.returnToHome for the editor activity.
 */
package com.soltarex.dooo0t.editor

import androidx.activity.OnBackPressedCallback
import app.device.DeviceUtils

internal class DotEditorExitBackPressCallback(
    private val activity: DotEditorActivity,
) : OnBackPressedCallback(true) {
    override fun handleOnBackPressed() {
        DeviceUtils.returnToHome(activity)
    }
}
