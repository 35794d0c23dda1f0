/*
 * Groups two optional numeric counts with optional arrays of style configs and topics, with every
 * field defaulting to null when absent.
 */
package com.lorvodex.net.gen.model

import com.squareup.moshi.Json
import java.math.BigDecimal

data class Edith2ConfiglistText2ImgConfig(
  @Json(name = "selectedStylePretchCnt")
  val selectedStylePretchCnt: BigDecimal? = null,
  @Json(name = "unselectedStylePrefetchCnt")
  val unselectedStylePrefetchCnt: BigDecimal? = null,
  @Json(name = "styleConfigs")
  val styleConfigs: Array<Edith2ConfiglistStyleConfigs>? = null,
  @Json(name = "topics")
  val topics: Array<Edith2ConfiglistTopic>? = null
)
