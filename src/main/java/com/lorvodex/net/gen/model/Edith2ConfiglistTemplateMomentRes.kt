/*
 * Carries an optional array of demos parsed from a JSON object.
 */
package com.lorvodex.net.gen.model

import com.squareup.moshi.Json

data class Edith2ConfiglistTemplateMomentRes(
  @Json(name = "demos")
  val demos: Array<Edith2ConfiglistDemos>? = null
)
