/*
 * Wraps an optional array of tab guides, defaulting to null.
 */
package com.lorvodex.net.gen.model

data class Edith2ConfiglistTabGuideListRes(
  val tabGuides: Array<Edith2ConfiglistTabGuideDTO>? = null
)
