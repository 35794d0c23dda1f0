/*
 * Describes a font effect whose id, name, package URL and checksum are required, while its timing
 * values are optional.
 */
package com.lorvodex.net.gen.model

import java.math.BigDecimal

data class Edith2ConfiglistEffectFont(
  val id: BigDecimal,
  val name: String,
  val sourcePackageUrl: String,
  val sourcePackageMd5: String,
  val playStartTime: BigDecimal? = null,
  val playDuration: BigDecimal? = null
)
