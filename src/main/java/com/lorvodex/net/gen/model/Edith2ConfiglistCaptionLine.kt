/*
 * Holds one caption entry: two optional integers, optional extra info and optional line text.
 */
package com.lorvodex.net.gen.model

data class Edith2ConfiglistCaptionLine (
    val ls: Int? = null,
    val le: Int? = null,
    val extraInfo: String? = null,
    val line: String? = null
)
