/*
 * Holds an optional numeric type plus optional rawData, fileId and url strings.
 */
package com.lorvodex.net.gen.model

import java.math.BigDecimal

data class Edith2MainObjectSegMedia(
  val type: BigDecimal? = null,
  val rawData: String? = null,
  val fileId: String? = null,
  val url: String? = null,
)
