/*
 * A frame that inflates the album guide tip layout into itself and, when detached, removes a
 * UiTask built around hideTask from the tip text's callbacks.
 */
package com.soltarex.album.select.widget

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.widget.FrameLayout
import android.widget.TextView
import com.soltarex.album.R
import app.album.repo.DispatchAction
import app.ui.UiTask

/**
 * 相册引导提示
 */
class AlbumGuideTip @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyle: Int = 0
) : FrameLayout(context, attrs, defStyle) {

    val hideTask = DispatchAction(this, 3)

    init {
        LayoutInflater.from(context).inflate(
            R.layout.capa_layout_album_guide_tip, this, true
        )
    }

    override fun onDetachedFromWindow() {
        super.onDetachedFromWindow()

        val tipText = findViewById<TextView>(R.id.tipsText)
        // findViewById returns null if the layout has no tipsText, and then nothing is removed.
        tipText?.removeCallbacks(UiTask(hideTask, 6))
    }
}
