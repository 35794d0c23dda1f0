/*
 * Font descriptor with package, md5 and id strings, each optional.
 */
package com.lorvodex.net.gen.model

data class JarvisFontStyleDto(
    val textPackage: String? = null,
    val md5: String? = null,
    val fontId: String? = null,
)
