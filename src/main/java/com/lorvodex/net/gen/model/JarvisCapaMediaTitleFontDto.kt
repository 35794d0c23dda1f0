/*
 * Holds one title font entry as an immutable value; every field is nullable, and only
 * supportSmartColorType lacks a default.
 */
package com.lorvodex.net.gen.model

import java.math.BigDecimal

data class JarvisCapaMediaTitleFontDto (
  val supportSmartColorType: BigDecimal? ,
  val id: BigDecimal? = null,
  val name: String? = null,
  val icon: String? = null,
  val sourcePackageUrl: String? = null,
  val sourcePackageMd5: String? = null,
  val processorType: BigDecimal? = null,
  val dynamicSourcePackageUrl: String? = null,
  val dynamicSourcePackageMd5: String? = null,
  val composedResourceUrl: String? = null,
  val composedResourceMd5: String? = null,
  val text: String? = null,
  val type: BigDecimal? = null,
  val fontStyles: Array<JarvisFontStyleDto>? = null,
  val defaultColor: String? = null,
  val topics: Array<JarvisCapaTopicDTO>? = null
)
