/*
 * Immutable stack-frame record that can be built with no arguments; line and column default to -1,
 * text fields to empty.
 */
package com.lorvodex.xhsreactnative.view

import androidx.annotation.Keep

@Keep
data class InfraErrorStack(val arguments: List<String> = listOf(),
                           val lineNumber: Int = -1,
                           val column: Int = -1,
                           val methodName: String = "",
                           val file: String = "") {
}
