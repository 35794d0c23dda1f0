/*
 * Describes one media item; every field is nullable and defaults to null.
 */
package com.lorvodex.net.gen.model

import java.math.BigDecimal

public data class ApiMediaV1MediaAiPassersegRequestsMedia(
  public val type: BigDecimal? = null,
  public val rawData: String? = null,
  public val fileId: String? = null,
  public val url: String? = null
)
