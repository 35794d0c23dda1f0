/*
 * Carries a network type as RnDataType<String>; @Keep preserves it through shrinking.
 */
package com.lorvodex.xhsreactnative.view

import androidx.annotation.Keep

@Keep
data class RnNetworkValueInfo(val networkType: RnDataType<String>)
