/*
 * fileId, String titles and newTitles, each null when not supplied.
 */
package com.lorvodex.net.gen.model

public data class Edith2ConfiglistCapaRecTitles(
  public val fileId: String? = null,
  public val titles: Array<String>? = null,
  public val newTitles: Array<Edith2ConfiglistNewTitles>? = null
)
