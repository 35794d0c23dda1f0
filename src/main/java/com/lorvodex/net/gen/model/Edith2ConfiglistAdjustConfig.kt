/*
 * Carries nine nullable values, five of them BigDecimal; each defaults to null, so a field left
 * out of the input stays null.
 */
package com.lorvodex.net.gen.model

import java.math.BigDecimal

data class Edith2ConfiglistAdjustConfig(
  val id: BigDecimal? = null,
  val name: String? = null,
  val weight: BigDecimal? = null,
  val iconUrl: String? = null,
  val resourceUrl: String? = null,
  val resourceMd5: String? = null,
  val tierSort: BigDecimal? = null,
  val minValue: BigDecimal? = null,
  val maxValue: BigDecimal? = null,
)
