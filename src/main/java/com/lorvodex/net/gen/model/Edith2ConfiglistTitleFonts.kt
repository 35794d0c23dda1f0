/*
 * Title font record with every property nullable and defaulting to null, so callers may set any
 * subset by name; numeric fields are Int here.
 */
package com.lorvodex.net.gen.model

/**
 * Data-class equals and hashCode compare the fontStyles and topics arrays by reference, not by
 * their elements.
 */
data class Edith2ConfiglistTitleFonts (
  val id: Int? = null,
  val realId: Int? = null,
  val name: String? = null,
  val icon: String? = null,
  val md5: String? = null,
  val fontStyles: Array<Edith2ConfiglistFontStyles>? = null,
  val sourcePackageUrl: String? = null,
  val sourcePackageMd5: String? = null,
  val processorType: Int? = null,
  val type: Int? = null,
  val textPackage: String? = null,
  val dynamicSourcePackageUrl: String? = null,
  val dynamicSourcePackageMd5: String? = null,
  val text: String? = null,
  val supportSmartColorType: String? = null,
  val defaultColor: String? = null,
  val topics: Array<Edith2ConfiglistTopic>? = null
)
