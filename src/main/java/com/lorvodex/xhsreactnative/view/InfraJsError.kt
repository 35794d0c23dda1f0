/*
 * Immutable record of five required strings, with the stack and extra data held as plain text.
 */
package com.lorvodex.xhsreactnative.view

import androidx.annotation.Keep

@Keep
data class InfraJsError(val type: String,
                        val errorMessage: String,
                        val errorStack: String,
                        val errorType: String,
                        val errorExtra: String) {
}
