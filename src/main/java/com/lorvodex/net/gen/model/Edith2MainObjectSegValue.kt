/*
 * Groups an optional status, one media, an array of medias and a feature object.
 */
package com.lorvodex.net.gen.model

import java.math.BigDecimal

data class Edith2MainObjectSegValue(
  val status: BigDecimal? = null,
  val media: Edith2MainObjectSegMedia? = null,
  val medias: Array<Edith2MainObjectSegMedias>? = null,
  val feature: Edith2MainObjectSegFeature? = null,
)
