/*
 * Media reference with a BigDecimal mediaType and a uniqueId in place of slotId, all optional.
 */
package com.lorvodex.net.gen.model

import java.math.BigDecimal

public data class ApiSnsInspirationEffectCvCvOriginMedias(
  public val fileId: String? = null,
  public val mediaType: BigDecimal? = null,
  public val uniqueId: String? = null,
)
