/*
 * Holds two optional BigDecimal limits and an optional popup type string.
 */
package com.lorvodex.net.gen.model

import java.math.BigDecimal

data class Edith2ConfiglistSubLimitV4(
  val dailyLimit: BigDecimal? = null,
  val weeklyLimit: BigDecimal? = null,
  val popupType: String? = null
)
