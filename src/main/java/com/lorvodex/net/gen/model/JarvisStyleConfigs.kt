/*
 * Holds one style's settings, with every property nullable and defaulting to null.
 */
package com.lorvodex.net.gen.model

import java.math.BigDecimal

/**
 * id and type use BigDecimal, so their values are kept exactly, without floating-point rounding.
 */
public data class JarvisStyleConfigs(
  public val id: BigDecimal? = null,
  public val name: String? = null,
  public val type: BigDecimal? = null,
  public val aiRequestMaxCnt: Int? = null,
  public val preloadResourceMaxCnt: Int? = null,
  public val imageUrl: String? = null,
  public val pretchCnt: Int? = null
)
