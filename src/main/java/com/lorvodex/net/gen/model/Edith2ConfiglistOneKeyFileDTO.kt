/*
 * Immutable data holder whose six properties are all nullable and default to null, so callers may
 * supply any subset.
 */
package com.lorvodex.net.gen.model

import java.math.BigDecimal

data class Edith2ConfiglistOneKeyFileDTO(
  val url: String? = null,
  val index: BigDecimal? = null,
  val startTime: BigDecimal? = null,
  val endTime: BigDecimal? = null,
  val type: BigDecimal? = null,
  val isHighlight: Boolean? = null,
)
