/*
 * Describes one media item; all four fields are nullable and default to null.
 */
package com.lorvodex.net.gen.model

import java.math.BigDecimal

public data class ApiMediaV1MediaAiMainobjectsegMainobjectsegRequestsMedia(
  public val type: BigDecimal? = null,
  public val rawData: String? = null,
  public val fileId: String? = null,
  public val url: String? = null
)
