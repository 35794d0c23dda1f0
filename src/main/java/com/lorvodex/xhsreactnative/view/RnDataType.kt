package com.lorvodex.xhsreactnative.view

import androidx.annotation.Keep

/**
 * One typed value of the JS error report: the value's type name and the value.
 */
@Keep
data class RnDataType<T>(val type: String, val value: T)
