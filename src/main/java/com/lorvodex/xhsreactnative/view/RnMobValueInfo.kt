/*
 * Carries an OS version string; @Keep preserves it through code shrinking.
 */
package com.lorvodex.xhsreactnative.view

import androidx.annotation.Keep

@Keep
data class RnMobValueInfo(val osVersion: String)
