/*
 * Holds an optional font style array; the data class's equality compares that array by reference,
 * not by contents.
 */
package com.lorvodex.net.gen.model

data class JarvisCapaGetFontStylesResponse(
    val fontStyles: Array<JarvisCapaMediaVideoFontDto>? = null
)
