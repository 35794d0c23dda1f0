/*
 * Inflates the permission-denied layout, keeps references to its request button and tip text, and
 * attaches a click handler to the button. setTipMessage replaces the tip text.
 */
package com.soltarex.album.select.widget

import app.album.decode.ClickHandler
import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.widget.LinearLayout
import android.widget.TextView
import com.soltarex.album.R

class CapaPermissionDeniedLayout @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : LinearLayout(context, attrs, defStyleAttr) {

    var requestButton: TextView? = null
    var tipView: TextView? = null
    var clickedJump = false

    init {
        val view = LayoutInflater.from(context).inflate(R.layout.capa_layout_permission_denied, this, true)
        requestButton = view.findViewById(R.id.requestPermission)
        tipView = view.findViewById(R.id.permissionTip)
        requestButton?.setOnClickListener(ClickHandler(this, 4))
    }

    /**
     * A null message clears the tip, and nothing happens if the layout has no permissionTip view.
     */
    fun setTipMessage(message: String?) {
        tipView?.text = message
    }
}
