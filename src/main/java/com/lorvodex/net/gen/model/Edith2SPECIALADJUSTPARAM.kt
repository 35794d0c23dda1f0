/*
 * Holds two name strings and default, minimum and maximum Double values, all nullable.
 */
package com.lorvodex.net.gen.model

public data class Edith2SPECIALADJUSTPARAM(
  val enName: String? = null,
  val cnName: String? = null,
  val defaultValue: Double? = null,
  val minValue: Double? = null,
  val maxValue: Double? = null
)
