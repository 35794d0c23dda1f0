/*
 * Wraps one nullable recTitles array; the argument has no default.
 */
package com.lorvodex.net.gen.model

public data class Edith2ConfiglistCapaTitleRecommendRes(
  public val recTitles: Array<Edith2ConfiglistCapaRecTitles>?
)
