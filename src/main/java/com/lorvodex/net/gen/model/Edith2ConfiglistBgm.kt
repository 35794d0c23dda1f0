/*
 * Seven nullable fields with no defaults, so every argument must be given when constructing.
 */
package com.lorvodex.net.gen.model

import java.math.BigDecimal

public data class Edith2ConfiglistBgm(
  public val musicId: String?,
  public val name: String?,
  public val musicDuration: BigDecimal?,
  public val md5sum: String?,
  public val url: String?,
  public val img: String?,
  public val singer: String?
)
