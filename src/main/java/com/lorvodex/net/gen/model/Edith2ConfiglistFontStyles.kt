/*
 * Two optional strings, textPackage and md5, each defaulting to null.
 */
package com.lorvodex.net.gen.model

data class Edith2ConfiglistFontStyles(
    val textPackage: String? = null,
    val md5: String? = null
)
