/*
 * Holds one banner entry; the numeric fields use BigDecimal to keep exact decimal values.
 */
package com.lorvodex.net.gen.model

import java.math.BigDecimal

data class Edith2ConfiglistBannerDto(
  val bannerId: BigDecimal? = null,
  val type: BigDecimal? = null,
  val title: String? = null,
  val subtitle: String? = null,
  val deepLink: String? = null,
  val weight: BigDecimal? = null,
  val icon: String? = null,
)
