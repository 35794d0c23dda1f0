/*
 * Inflates a dated header layout, checks that each required child exists, wraps the kept children
 * in a binding for subclasses and shows today's date. The order matters: the layout must be
 * attached before the lookups, and binding is filled before the constructor returns, so subclass
 * constructors can use it right after super.
 */
package com.soltarex.widgets.textlayout

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.widget.FrameLayout
import android.widget.LinearLayout
import android.widget.TextView

import androidx.viewbinding.ViewBindings

import com.soltarex.base.widgets.R
import com.soltarex.base.widgets.databinding.ViewTextLayoutType2Binding

import java.text.SimpleDateFormat
import java.util.Date
import java.util.Locale

open class TextLayoutType2View : FrameLayout {

    /**
     * Public so subclasses can reach the child views; the two-argument constructor sets it once,
     * and the one-argument constructor delegates there.
     */
    val binding: ViewTextLayoutType2Binding

    constructor(context: Context) : this(context, null)

    constructor(context: Context, attrs: AttributeSet?) : super(context, attrs) {
        LayoutInflater.from(context).inflate(R.layout.view_text_layout_type_2, this, true)
        val dashedLine = ViewBindings.findChildViewById<View>(this, R.id.dashedLine)
            ?: throw NullPointerException("Missing required view with ID: " + resources.getResourceName(R.id.dashedLine))
        // The header row is only checked for presence, so the binding holds no reference to it.
        ViewBindings.findChildViewById<LinearLayout>(this, R.id.headerRow)
            ?: throw NullPointerException("Missing required view with ID: " + resources.getResourceName(R.id.headerRow))
        val tvDailyDate = ViewBindings.findChildViewById<TextView>(this, R.id.tvDailyDate)
            ?: throw NullPointerException("Missing required view with ID: " + resources.getResourceName(R.id.tvDailyDate))
        val tvDailyLabel = ViewBindings.findChildViewById<TextView>(this, R.id.tvDailyLabel)
            ?: throw NullPointerException("Missing required view with ID: " + resources.getResourceName(R.id.tvDailyLabel))
        val vBlankSpace = ViewBindings.findChildViewById<View>(this, R.id.vBlankSpace)
            ?: throw NullPointerException("Missing required view with ID: " + resources.getResourceName(R.id.vBlankSpace))
        binding = ViewTextLayoutType2Binding(this, dashedLine, tvDailyDate, tvDailyLabel, vBlankSpace)

        // Uses the device clock and default locale, zero padding month and day to two digits, so
        // the third day of the third month ends in .03.03; the text is set once and does not
        // change while the view lives.
        tvDailyDate.text = SimpleDateFormat("yyyy.MM.dd", Locale.getDefault()).format(Date())
    }
}
