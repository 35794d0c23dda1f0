/*
 * Holds optional values: two texts, three BigDecimal numbers, a tag array and two Int flags, each
 * null by default.
 */
package com.lorvodex.net.gen.model

import java.math.BigDecimal

public data class JarvisOnboardingLoginRecommendTopicContent(
  val title: String? = null,
  val total: BigDecimal? = null,
  val ratio: BigDecimal? = null,
  val selectMin: BigDecimal? = null,
  val subTitle: String? = null,
  val tags: Array<JarvisOnboardingLoginRecommendTopicTag>? = null,
  val flag: Int? = null,
  val styleFlag: Int? = null,
)
