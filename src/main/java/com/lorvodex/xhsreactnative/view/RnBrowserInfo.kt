/*
 * Browser section of an error report: the route and its matched path.
 */
package com.lorvodex.xhsreactnative.view

import androidx.annotation.Keep

@Keep
data class RnBrowserInfo(
    val matchedPath: String,
    val route: String
)
