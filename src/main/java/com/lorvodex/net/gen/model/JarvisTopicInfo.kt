/*
 * Holds one topic as an immutable value; every property is nullable and defaults to null, and
 * discussNum is kept as an exact BigDecimal.
 */
package com.lorvodex.net.gen.model

import java.math.BigDecimal

public data class JarvisTopicInfo(
  /**
   * 话题id
   */
  public val id: String? = null,
  /**
   * 话题名字
   */
  public val name: String? = null,
  /**
   * 话题图片
   */
  public val image: String? = null,
  /**
   * 话题链接
   */
  public val link: String? = null,
  /**
   * 话题讨论数
   */
  public val discussNum: BigDecimal? = null
)
