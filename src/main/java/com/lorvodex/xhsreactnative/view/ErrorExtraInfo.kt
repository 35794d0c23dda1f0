/*
 * Immutable record of two version strings and an integer page status.
 */
package com.lorvodex.xhsreactnative.view

import androidx.annotation.Keep

@Keep
data class ErrorExtraInfo(val rnVersion: String, val pageStatus: Int, val hammerVersion: String) {
}
