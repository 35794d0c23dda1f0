/*
 * Holds two BigDecimal counts and arrays of JarvisStyleConfigs and JarvisCapaTopicDTO; every
 * property is nullable and null by default.
 */
package com.lorvodex.net.gen.model

import java.math.BigDecimal

public data class JarvisText2ImgConfig(
  public val selectedStylePretchCnt: BigDecimal? = null,
  public val unselectedStylePrefetchCnt: BigDecimal? = null,
  public val styleConfigs: Array<JarvisStyleConfigs>? = null,
  public val topics: Array<JarvisCapaTopicDTO>? = null
)
