/*
 * Holds a status, which callers must always pass even if null, and an optional array of result
 * entries.
 */
package com.lorvodex.net.gen.model

import java.math.BigDecimal

data class Edith2MainObjectSegAiMainobjectsegMainobjectsegRes(
  val status: BigDecimal?,
  val result: Array<Edith2MainObjectSegResult>? = null,
)
