/*
 * Carries a font effect entry in which every property may be absent, nested style entries
 * included. playStartTime is a BigDecimal, while playDuration is a String.
 */
package com.lorvodex.net.gen.model

import java.math.BigDecimal

data class Edith2ConfiglistEffectFontDto(
  val id: BigDecimal? = null,
  val realId: BigDecimal? = null,
  val name: String? = null,
  val icon: String? = null,
  val textPackage: String? = null,
  val md5: String? = null,
  val frameAnimationResource: String? = null,
  val frameMd5: String? = null,
  val jsonInfo: String? = null,
  val fontStyles: Array<Edith2FontStyleDto>? = null,
  val sourcePackageUrl: String? = null,
  val sourcePackageMd5: String? = null,
  val processorType: BigDecimal? = null,
  val type: BigDecimal? = null,
  val playStartTime: BigDecimal? = null,
  val playDuration: String? = null
)
