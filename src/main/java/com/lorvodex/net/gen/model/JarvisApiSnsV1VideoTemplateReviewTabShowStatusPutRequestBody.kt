/*
 * A required array of BigDecimal review ids plus an Int change code; because reviewIds is an
 * Array, the data-class equals and hashCode compare it by reference, not by content.
 */
package com.lorvodex.net.gen.model

import java.math.BigDecimal

data class JarvisApiSnsV1VideoTemplateReviewTabShowStatusPutRequestBody(
  val reviewIds: Array<BigDecimal>,
  val changeType: Int,
)
