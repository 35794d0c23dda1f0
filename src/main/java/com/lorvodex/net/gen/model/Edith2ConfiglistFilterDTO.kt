/*
 * Describes a filter entry with names, download and icon locations, a checksum and numeric
 * strength values, each optional and defaulting to null.
 */
package com.lorvodex.net.gen.model

import java.math.BigDecimal

data class Edith2ConfiglistFilterDTO(
  val id: String? = null,
  val cnName: String? = null,
  val enName: String? = null,
  val filterUrl: String? = null,
  val md5: String? = null,
  val iconUrl: String? = null,
  val strength: BigDecimal? = null,
  val sourceType: BigDecimal? = null,
  val cornerIcon: String? = null,
  val maxStrength: BigDecimal? = null
)
