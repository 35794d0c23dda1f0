/*
 * Holds an optional numeric id and type, plus an optional array of guide materials.
 */
package com.lorvodex.net.gen.model

import java.math.BigDecimal

data class Edith2ConfiglistTabGuideConfig(
  val id: BigDecimal? = null,
  val type: BigDecimal? = null,
  val materials: Array<Edith2TabGuideMaterial>? = null
)
