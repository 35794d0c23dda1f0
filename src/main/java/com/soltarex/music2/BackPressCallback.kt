/*
 * Routes every system back press, gesture or button, to MusicActivity.onBackRequested.
 */
package com.soltarex.music2

import androidx.activity.OnBackPressedCallback

class BackPressCallback(private val activity: MusicActivity) : OnBackPressedCallback(true) {
    override fun handleOnBackPressed() = activity.onBackRequested()
}
