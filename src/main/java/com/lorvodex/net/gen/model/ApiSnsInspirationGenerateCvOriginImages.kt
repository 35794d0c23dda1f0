/*
 * Source image for generation: key, file id, extra JSON text, BigDecimal style id, weight and
 * optional mark rectangles.
 */
package com.lorvodex.net.gen.model

import java.math.BigDecimal

/**
 * uniKey has no default, so every constructor call must pass it, even as null. markList compares
 * by reference in equals.
 */
public data class ApiSnsInspirationGenerateCvOriginImages(
  public val uniKey: String?,
  public val fileId: String? = null,
  public val extraCvJson: String? = null,
  public val styleId: BigDecimal? = null,
  public val originWeight: Double? = null,
  public val markList: Array<ApiSnsInspirationGenerateCvMarkList>? = null,
)
