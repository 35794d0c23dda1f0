/*
 * Describes one tab guide: optional numeric id, weight, page type and show position, a name, an
 * onlyOnce flag and its configs.
 */
package com.lorvodex.net.gen.model

import java.math.BigDecimal

data class Edith2ConfiglistTabGuideDTO(
  val id: BigDecimal? = null,
  val name: String? = null,
  val weight: BigDecimal? = null,
  val pageType: BigDecimal? = null,
  val showPosition: BigDecimal? = null,
  val onlyOnce: Boolean? = null,
  val tabGuideConfigs: Array<Edith2ConfiglistTabGuideConfig>? = null
)
