/*
 * A back-press callback, enabled from creation, that hands every back press to the activity's
 * handleBackPress.
 */
package com.soltarex.collage

import androidx.activity.OnBackPressedCallback

class SetupViewsBackCallback(
    private val activity: CollageEditorActivity
) : OnBackPressedCallback(true) {
    override fun handleOnBackPressed() {
        activity.handleBackPress()
    }
}
