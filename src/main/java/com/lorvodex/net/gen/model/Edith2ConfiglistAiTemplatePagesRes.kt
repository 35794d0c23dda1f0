/*
 * Because one property is an Array, data-class equals and hashCode compare that array by identity,
 * not by its elements.
 */
package com.lorvodex.net.gen.model

import java.math.BigDecimal

data class Edith2ConfiglistAiTemplatePagesRes(
  val hasNext: Boolean? = null,
  val aiTemplates: Array<Edith2ConfiglistAiTemplates>? = null,
  val categoryId: BigDecimal? = null,
  val version: BigDecimal? = null,
)
