package com.lorvodex.net.gen.model

import java.math.BigDecimal

/**
 * This has the same four optional fields as Edith2MainObjectSegMedia but is a separate type.
 */
data class Edith2MainObjectSegMedias(
  val type: BigDecimal? = null,
  val rawData: String? = null,
  val fileId: String? = null,
  val url: String? = null,
)
