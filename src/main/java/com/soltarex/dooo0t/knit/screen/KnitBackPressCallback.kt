/*
 * Routes each back press to KnitToolDispatch.applyDefaultTool with the editor activity; the
 * callback starts enabled.
 */
package com.soltarex.dooo0t.knit.screen

import androidx.activity.OnBackPressedCallback
import knit.KnitToolDispatch

class KnitBackPressCallback(
    val activity: KnitEditorActivity
) : OnBackPressedCallback(true) {
    override fun handleOnBackPressed() {
        KnitToolDispatch.applyDefaultTool(activity)
    }
}
