/*
 * Immutable record of one title font entry whose eleven properties are all nullable and have no
 * defaults, so every constructor call passes each one.
 */
package com.lorvodex.net.gen.model

import java.math.BigDecimal

data class Edith2ConfiglistTitleFont(
    val id: BigDecimal?,
    val icon: String?,
    val name: String?,
    val fontStyles: Array<Edith2ConfiglistFontStyles>?,
    val sourcePackageUrl: String?,
    val sourcePackageMd5: String?,
    val processorType: BigDecimal?,
    val dynamicSourcePackageUrl: String?,
    val dynamicSourcePackageMd5: String?,
    val text: String?,
    val type: BigDecimal?
)
