/*
 * Hands a restored draft bitmap to the activity only if no photo arrived meanwhile.
 */
package com.soltarex.music2

import android.graphics.Bitmap

class RestoreDraftCoroutine(private val activity: MusicActivity, private val bitmap: Bitmap) {
    fun run() = if (activity.viewModel.state.photo == null) activity.submitBitmap(bitmap) else Unit
}
