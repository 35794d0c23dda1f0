/*
 * Holds two optional strings and an optional array of Edith2ConfiglistPhotoAlbums.
 */
package com.lorvodex.net.gen.model

public data class Edith2RecommendRes(
  val recommendTitle: String? = null,
  val recommendDesc: String? = null,
  val templates: Array<Edith2ConfiglistPhotoAlbums?>? = null
)
