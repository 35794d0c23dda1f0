/*
 * Holds one media entry's four fields, each null by default.
 */
package com.lorvodex.net.gen.model

import java.math.BigDecimal

public data class Edith2PasserMediaMedia(
  val type: BigDecimal? = null,
  val rawData: String? = null,
  val fileId: String? = null,
  val url: String? = null
)
