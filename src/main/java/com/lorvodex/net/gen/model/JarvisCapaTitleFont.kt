/*
 * Describes a title font with its styles and source packages; fields are nullable but have no
 * defaults, so every argument must be given.
 */
package com.lorvodex.net.gen.model

import java.math.BigDecimal

data class JarvisCapaTitleFont(
    val id: BigDecimal?,
    val icon: String?,
    val name: String?,
    val fontStyles: Array<JarvisFontStyleDto>?,
    val sourcePackageUrl: String?,
    val sourcePackageMd5: String?,
    val processorType: BigDecimal?,
    val dynamicSourcePackageUrl: String?,
    val dynamicSourcePackageMd5: String?,
    val text: String?,
    val type: BigDecimal?,
)
