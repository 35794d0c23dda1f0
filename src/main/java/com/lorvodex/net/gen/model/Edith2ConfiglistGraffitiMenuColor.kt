/*
 * An optional BigDecimal id paired with an optional colour string.
 */
package com.lorvodex.net.gen.model

import java.math.BigDecimal

data class Edith2ConfiglistGraffitiMenuColor(
  val id: BigDecimal? = null,
  val color: String? = null
)
