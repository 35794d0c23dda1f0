/*
 * Mark entry with nullable Double x, y, width and height, plus text, an Int type, info, and extras
 * of any type.
 */
package com.lorvodex.net.gen.model

public data class Edith2SystemServiceCvMarkList public constructor(
  public val x: Double? = null,
  public val y: Double? = null,
  public val width: Double? = null,
  public val height: Double? = null,
  public val text: String? = null,
  public val type: Int? = null,
  public val info: String? = null,
  public val extras: Any? = null
)
