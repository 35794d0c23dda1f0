package com.lorvodex.net.gen.model

/**
 * @param images: String
 * @param nickName: String?
 * @param userId: String?
 * @param redOfficialVerified: Boolean
 */
public data class Jarvisuser(
  public val images: String,
  public val redOfficialVerified: Boolean,
  public val userId: String? = null,
  public val nickName: String? = null,
)
