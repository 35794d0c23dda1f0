/*
 * Four optional settings: menu colours, two BigDecimal counts and topics, each null when not set.
 */
package com.lorvodex.net.gen.model

import java.math.BigDecimal

data class Edith2ConfiglistGraffitiConfig(
  val graffitiMenuColor: Array<Edith2ConfiglistGraffitiMenuColor>? = null,
  val graffitiPrefetchCnt: BigDecimal? = null,
  val graffitiAiRequestMaxCnt: BigDecimal? = null,
  val topics: Array<Edith2ConfiglistTopic>? = null
)
