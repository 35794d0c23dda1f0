/*
 * Holds an optional result image URL and extra info string, each null by default.
 */
package com.lorvodex.net.gen.model

data class Edith2ConfiglistScrawl2mgRes (
    val resultImgUrl: String? = null,
    val resultExtraInfo: String? = null
)
