/*
 * Holds one result entry: a numeric config id, three optional strings and an optional array of
 * draw packages, all null by default.
 */
package com.lorvodex.net.gen.model

import com.squareup.moshi.Json
import java.math.BigDecimal

data class Edith2ConfiglistText2ImgTypeResults(
  @Json(name = "configId")
  val configId: BigDecimal? = null,
  @Json(name = "imgUrl")
  val imgUrl: String? = null,
  @Json(name = "attrJson")
  val attrJson: String? = null,
  @Json(name = "configName")
  val configName: String? = null,
  @Json(name = "drawPackages")
  val drawPackages: Array<Edith2DrawPackage>? = null
)
