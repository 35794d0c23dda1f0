/*
 * Carries a user id string; @Keep preserves it through code shrinking.
 */
package com.lorvodex.xhsreactnative.view

import androidx.annotation.Keep

@Keep
data class RnUserInfo(val userId: String)
