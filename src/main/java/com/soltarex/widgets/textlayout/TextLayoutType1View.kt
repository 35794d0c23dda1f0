/*
 * Inflates a fixed layout into this frame and stops construction with a NullPointerException
 * naming the resource if the inflated tree lacks the sign icon view.
 */
package com.soltarex.widgets.textlayout

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.widget.FrameLayout
import android.widget.ImageView

import androidx.viewbinding.ViewBindings

import com.soltarex.base.widgets.R

class TextLayoutType1View : FrameLayout {

    constructor(context: Context) : this(context, null)

    constructor(context: Context, attrs: AttributeSet?) : super(context, attrs) {
        LayoutInflater.from(context).inflate(R.layout.view_text_layout_type_1, this, true)
        // The result is discarded; this call only checks that the view exists.
        ViewBindings.findChildViewById<ImageView>(this, R.id.signIcon)
            ?: throw NullPointerException("Missing required view with ID: " + resources.getResourceName(R.id.signIcon))
    }

}
