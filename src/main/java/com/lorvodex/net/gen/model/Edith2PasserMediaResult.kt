/*
 * Pairs an optional string key with an optional Edith2PasserMediaValue.
 */
package com.lorvodex.net.gen.model

public data class Edith2PasserMediaResult(
  val key: String? = null,
  val `value`: Edith2PasserMediaValue? = null
)
