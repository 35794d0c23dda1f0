/*
 * Detect response holding an optional array of goods id strings.
 */
package com.lorvodex.net.gen.model

public data class Edith2AIDetectResponse(
  public val goodsIds: Array<String>? = null,
)
