/*
 * Wraps one nullable grade number, which the constructor requires to be passed explicitly.
 */
package com.lorvodex.net.gen.model

import com.squareup.moshi.Json
import java.math.BigDecimal

data class Edith2ConfiglistTemplateDeviceGradeRes(
  @Json(name = "grade")
  val grade: BigDecimal?
)
