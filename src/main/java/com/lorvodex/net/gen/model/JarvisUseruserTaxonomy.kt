package com.lorvodex.net.gen.model

/**
 * @param authorTaxonomy: String?
 * @param userId: String?
 * @param chapterGuide: Boolean?
 */
public data class JarvisUseruserTaxonomy(
  public val authorTaxonomy: String? = null,
  public val userId: String? = null,
  public val chapterGuide: Boolean? = null,
)
