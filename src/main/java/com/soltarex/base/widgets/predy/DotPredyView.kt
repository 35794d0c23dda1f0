/*
 * A FrameLayout that fills itself with a PredyView at construction. The view is driven by a
 * PredyEngine built from two script URLs. The engine is destroyed when any child is removed or
 * when this layout leaves the window.
 */
package com.soltarex.base.widgets.predy

import android.content.Context
import android.util.AttributeSet
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import com.dalvario.custom.PredyEngine
import com.dalvario.custom.PredyView
import com.dalvario.custom.a_2

class DotPredyView  @JvmOverloads
    constructor(context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0) :
    FrameLayout(context, attrs, defStyleAttr) {
    private val predyView: PredyView
    private val engine: PredyEngine
    init {
        val scriptUrls = arrayOf(
            "https://fe-static.xhscdn.com/predy/0.3.19-beta.48/cdn/native.js",
            "https://fe-static.xhscdn.com/predy/0.3.19-beta.48/cdn/filter-plugin.js"
        )
        predyView= PredyView(context)
        // The options object is built only from the script URL array.
        val options = a_2(scriptUrls)
        engine = PredyEngine(options)
        predyView.setEngine(engine)
        this.addView(predyView, LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT))
    }

    // Removing any child, not only predyView, destroys the shared engine.
    override fun onViewRemoved(child: View) {
        super.onViewRemoved(child)
        engine.destroy()
    }

    // Leaving the window, as when the host screen closes, destroys the engine too.
    override fun onDetachedFromWindow() {
        super.onDetachedFromWindow()
        engine.destroy()
    }

}
