/*
 * Device section of an error report, holding only the device identifier.
 */
package com.lorvodex.xhsreactnative.view

import androidx.annotation.Keep

@Keep
data class RnDvcValueInfo(
    val dvceId: String
)
