/*
 * Result for one image; cvTexts holds non-null Strings, cvMarkList may hold nulls, and both arrays
 * compare by reference.
 */
package com.lorvodex.net.gen.model

public data class Edith2SystemServiceResultImages public constructor(
  public val originFileId: String? = null,
  public val cvResultUrl: String? = null,
  public val uniKey: String? = null,
  public val cvTexts: Array<String>? = null,
  public val cvMarkList: Array<Edith2SystemServiceCvMarkList?>? = null
)
