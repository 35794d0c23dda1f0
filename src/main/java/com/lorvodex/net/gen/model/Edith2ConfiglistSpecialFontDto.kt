/*
 * Wraps one optional url string, null by default.
 */
package com.lorvodex.net.gen.model

data class Edith2ConfiglistSpecialFontDto (
    val url: String? = null
)
