/*
 * Font style reference with an optional text package, its md5 and a font id.
 */
package com.lorvodex.net.gen.model

data class Edith2FontStyleDto(
    val textPackage: String? = null,
    val md5: String? = null,
    val fontId: String? = null
)
