/*
 * Shows the parent's header layout without its date and label, relying on the parent constructor
 * having filled binding first.
 */
package com.soltarex.widgets.textlayout

import android.content.Context
import android.util.AttributeSet
import android.view.View

class TextLayoutType3View : TextLayoutType2View {

    constructor(context: Context) : this(context, null)

    constructor(context: Context, attrs: AttributeSet?) : super(context, attrs) {
        binding.tvDailyDate.visibility = View.GONE
        binding.tvDailyLabel.visibility = View.GONE
    }
}
