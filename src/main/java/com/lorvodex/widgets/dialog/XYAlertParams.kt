/*
 * Holds the values that describe an alert dialog: texts, button listeners, whether it can be
 * cancelled, and its layout style.
 */
package com.lorvodex.widgets.dialog

import app.dialog.LayoutStyle
import android.content.Context
import android.content.DialogInterface

class XYAlertParams(val context: Context) {
    var title: CharSequence = ""
    /**
     * Fixed at -1, the same value the dialog treats as having no custom layout.
     */
    val customLayoutId: Int = -1
    var positiveText: CharSequence = ""
    var negativeText: CharSequence = ""
    val messageText: String = ""
    val hint: String = ""

    var cancelable: Boolean = true
    var canceledOnTouchOutside: Boolean = false

    var style:LayoutStyle = LayoutStyle.NORMAL

    var positiveListener: DialogInterface.OnClickListener? = null
    var negativeListener: DialogInterface.OnClickListener? = null
}
