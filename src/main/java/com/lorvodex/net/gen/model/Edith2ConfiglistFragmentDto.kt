/*
 * Three optional fields, a BigDecimal duration and two strings, all null by default.
 */
package com.lorvodex.net.gen.model

import java.math.BigDecimal

data class Edith2ConfiglistFragmentDto(
  val duration: BigDecimal? = null,
  val scale: String? = null,
  val tipMsg: String? = null
)
