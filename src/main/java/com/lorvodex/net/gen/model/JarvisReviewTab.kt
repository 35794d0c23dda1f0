/*
 * Holds one review tab as an immutable value whose properties are all nullable.
 */
package com.lorvodex.net.gen.model

import java.math.BigDecimal

/**
 * All properties default to null, so a call with no arguments works and any subset can be passed
 * by name.
 */
public data class JarvisReviewTab(
  public val photoAlbum: JarvisCapaPhotoAlbums? = null,
  public val imageTemplateInfo: JarvisImageTemplateInfo? = null,
  public val reviewId: BigDecimal? = null,
  public val tempalteType: Int? = null,
  public val photoAlbumId: BigDecimal? = null,
  public val imageAlbumId: BigDecimal? = null,
  public val reviewStatus: Int? = null,
  public val message: String? = null,
  public val iconUrl: String? = null,
  public val title: String? = null,
  public val isAck: Boolean? = null
)
