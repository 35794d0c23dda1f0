/*
 * Inflates a header layout, checks its required children and fills three labels with the current
 * day, month and year. All three values come from one Date instance, so they describe the same
 * moment even if midnight passes between the reads.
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

import java.text.SimpleDateFormat
import java.util.Calendar
import java.util.Date
import java.util.Locale

class TextLayoutType4View : FrameLayout {

    constructor(context: Context) : this(context, null)

    constructor(context: Context, attrs: AttributeSet?) : super(context, attrs) {
        LayoutInflater.from(context).inflate(R.layout.view_text_layout_type_4, this, true)

        // The divider and header row are only checked for presence; their references are dropped.
        ViewBindings.findChildViewById<View>(this, R.id.divider)
            ?: throw NullPointerException("Missing required view with ID: " + resources.getResourceName(R.id.divider))
        ViewBindings.findChildViewById<LinearLayout>(this, R.id.headerRow)
            ?: throw NullPointerException("Missing required view with ID: " + resources.getResourceName(R.id.headerRow))
        val tvDayLabel = ViewBindings.findChildViewById<TextView>(this, R.id.tvDayLabel)
            ?: throw NullPointerException("Missing required view with ID: " + resources.getResourceName(R.id.tvDayLabel))
        val tvMonthLabel = ViewBindings.findChildViewById<TextView>(this, R.id.tvMonthLabel)
            ?: throw NullPointerException("Missing required view with ID: " + resources.getResourceName(R.id.tvMonthLabel))
        val tvYearLabel = ViewBindings.findChildViewById<TextView>(this, R.id.tvYearLabel)
            ?: throw NullPointerException("Missing required view with ID: " + resources.getResourceName(R.id.tvYearLabel))

        val date = Date()
        val calendar = Calendar.getInstance().apply { time = date }

        // %02d zero pads the day, so day 7 shows as (Day):07; String.format uses the default
        // locale for digits.
        tvDayLabel.text = String.format("(Day):%02d", calendar.get(Calendar.DAY_OF_MONTH))
        // The month abbreviation is forced to English, so the third month shows as (Month):Mar
        // whatever the device language.
        tvMonthLabel.text = String.format("(Month):%s", SimpleDateFormat("MMM", Locale.ENGLISH).format(date))
        // %04d pads any year below 1000 to four digits.
        tvYearLabel.text = String.format("(Year):%04d", calendar.get(Calendar.YEAR))
    }
}
