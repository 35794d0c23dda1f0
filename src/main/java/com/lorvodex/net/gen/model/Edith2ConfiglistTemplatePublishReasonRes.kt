/*
 * Holds an optional array of publish reasons read from JSON.
 */
package com.lorvodex.net.gen.model

import com.squareup.moshi.Json

data class Edith2ConfiglistTemplatePublishReasonRes(
  @Json(name = "publishReasons")
  val publishReasons: Array<Edith2MediaReasonMap>? = null
)
