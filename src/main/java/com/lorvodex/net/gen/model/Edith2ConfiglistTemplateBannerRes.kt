/*
 * Holds an optional array of banner DTOs read from a JSON object.
 */
package com.lorvodex.net.gen.model

import com.squareup.moshi.Json

data class Edith2ConfiglistTemplateBannerRes(
  @Json(name = "bannerDtos")
  val bannerDtos: Array<Edith2ConfiglistBannerDto>? = null
)
