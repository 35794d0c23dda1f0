/*
 * Same four nullable fields as Edith2PasserMediaMedia, kept as a separate type.
 */
package com.lorvodex.net.gen.model

import java.math.BigDecimal

public data class Edith2PasserMediaMedias(
  val type: BigDecimal? = null,
  val rawData: String? = null,
  val fileId: String? = null,
  val url: String? = null
)
