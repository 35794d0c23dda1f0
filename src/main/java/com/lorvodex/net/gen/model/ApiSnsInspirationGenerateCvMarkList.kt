/*
 * A rectangle given by x, y, width and height, plus text and an integer type; all optional.
 */
package com.lorvodex.net.gen.model

public data class ApiSnsInspirationGenerateCvMarkList(
  public val x: Double? = null,
  public val y: Double? = null,
  public val width: Double? = null,
  public val height: Double? = null,
  public val text: String? = null,
  public val type: Int? = null,
)
