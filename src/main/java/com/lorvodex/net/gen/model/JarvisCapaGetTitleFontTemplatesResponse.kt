/*
 * Carries an optional title font array; data-class equality compares that array by reference.
 */
package com.lorvodex.net.gen.model

data class JarvisCapaGetTitleFontTemplatesResponse(
    val titleFonts: Array<JarvisCapaMediaTitleFontDto>? = null
)
