/*
 * Wraps a page of type results together with a hasNext flag, a numeric type id and two optional
 * strings, every field nullable.
 */
package com.lorvodex.net.gen.model

import com.squareup.moshi.Json

data class Edith2ConfiglistText2mg2abRes(
  @Json(name = "text2ImgTypeResults")
  val text2ImgTypeResults: Array<Edith2ConfiglistText2ImgTypeResults>? = null,
  @Json(name = "hasNext")
  val hasNext: Boolean? = null,
  @Json(name = "typeId")
  val typeId: Int? = null,
  @Json(name = "resultExtraInfo")
  val resultExtraInfo: String? = null,
  @Json(name = "recommendTitle")
  val recommendTitle: String? = null
)
