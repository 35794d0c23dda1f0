/*
 * Holds an effect bundle's archive URL, checksum, extra arguments and resource list, each
 * optional.
 */
package com.lorvodex.net.gen.model

data class Edith2ConfiglistEffectCvRes(
  val zipUrl: String? = null,
  val zipMd5: String? = null,
  val outputExtraArgs: String? = null,
  val resourceList: Array<Edith2EffectCvResource>? = null
)
