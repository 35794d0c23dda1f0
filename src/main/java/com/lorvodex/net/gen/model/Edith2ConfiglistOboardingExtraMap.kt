/*
 * Plain data holder with one optional numeric channel value, null by default.
 */
package com.lorvodex.net.gen.model

import java.math.BigDecimal

data class Edith2ConfiglistOboardingExtraMap(
  val channel: BigDecimal? = null,
)
