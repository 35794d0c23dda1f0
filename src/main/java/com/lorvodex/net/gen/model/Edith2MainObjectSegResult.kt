/*
 * Pairs an optional string key with an optional nested value object.
 */
package com.lorvodex.net.gen.model

data class Edith2MainObjectSegResult(
  val key: String? = null,
  val value: Edith2MainObjectSegValue? = null,
)
