/*
 * Pairs a nullable image URL with a nullable BigDecimal widthResolution.
 */
package com.lorvodex.net.gen.model

import java.math.BigDecimal

public data class Edith2ImageUrlInfo(
  val imageUrl: String? = null,
  val widthResolution: BigDecimal? = null,
)
