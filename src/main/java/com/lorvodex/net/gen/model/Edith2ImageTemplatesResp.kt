/*
 * Holds nullable template info entries with hasNext, categoryId and version, each defaulting to
 * null.
 */
package com.lorvodex.net.gen.model

import java.math.BigDecimal

public data class Edith2ImageTemplatesResp(
  val hasNext: Boolean? = null,
  val imageTemplates: Array<Edith2ImageTemplateInfo?>? = null,
  val categoryId: BigDecimal? = null,
  val version: BigDecimal? = null,
)
