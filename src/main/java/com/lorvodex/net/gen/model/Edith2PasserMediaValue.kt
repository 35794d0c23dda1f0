/*
 * Groups a status, one media, a medias array and a feature, each optional.
 */
package com.lorvodex.net.gen.model

import java.math.BigDecimal

public data class Edith2PasserMediaValue(
  val status: BigDecimal? = null,
  val media: Edith2PasserMediaMedia? = null,
  val medias: Array<Edith2PasserMediaMedias?>? = null,
  val feature: Edith2PasserMediaFeature? = null
)
