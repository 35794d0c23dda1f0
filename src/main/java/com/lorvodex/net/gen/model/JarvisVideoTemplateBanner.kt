/*
 * One banner entry: four optional strings and an optional decimal weight, all null by default.
 */
package com.lorvodex.net.gen.model

import java.math.BigDecimal

public data class JarvisVideoTemplateBanner(
  public val name: String? = null,
  public val picUrl: String? = null,
  public val jumpUrl: String? = null,
  public val desc: String? = null,
  public val weight: BigDecimal? = null,
)
