/*
 * Pairs an optional string key with an integer value that is required and cannot be null.
 */
package com.lorvodex.net.gen.model

data class InlineObject11(
  val key: String?,
  val value: Int,
)
