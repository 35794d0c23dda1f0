/*
 * A small selection marker that inflates an image and an index text, which
 * MaterialSelectItemLayout switches between, and fades itself to half opacity whenever it is
 * disabled.
 */
package com.soltarex.album.select.widget

import android.annotation.TargetApi
import android.content.Context
import android.graphics.Canvas
import android.os.Build
import android.util.AttributeSet
import android.view.LayoutInflater
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.TextView
import com.soltarex.album.R

class SelectableViewV2 : FrameLayout {

    var imageView: ImageView? = null

    var selectedIndexView: TextView? = null

    constructor(context: Context) : super(context) {
        LayoutInflater.from(getContext()).inflate(R.layout.capa_selectable_view, this, true)
        imageView = findViewById(R.id.imageView)
        selectedIndexView = findViewById(R.id.selectedIndexView)
        // FrameLayout skips onDraw by default; without this line the alpha update below would
        // never run.
        setWillNotDraw(false)
    }

    constructor(context: Context, attrs: AttributeSet?) : super(context, attrs) {
        LayoutInflater.from(getContext()).inflate(R.layout.capa_selectable_view, this, true)
        imageView = findViewById(R.id.imageView)
        selectedIndexView = findViewById(R.id.selectedIndexView)
        setWillNotDraw(false)
    }

    /**
     * The four-argument superclass constructor exists only from API 21.
     */
    @TargetApi(Build.VERSION_CODES.LOLLIPOP)
    constructor(
        context: Context,
        attrs: AttributeSet?,
        defStyleAttr: Int,
    ) : super(context, attrs, defStyleAttr, 0) {
        LayoutInflater.from(getContext()).inflate(R.layout.capa_selectable_view, this, true)
        imageView = findViewById(R.id.imageView)
        selectedIndexView = findViewById(R.id.selectedIndexView)
        setWillNotDraw(false)
    }

    override fun onDraw(canvas: Canvas) {
        super.onDraw(canvas)
        // The alpha follows isEnabled each time the view draws: 1.0 when enabled, 0.5 when
        // disabled.
        this.setAlpha(if (isEnabled()) 1.0f else 0.5f)
    }
}
