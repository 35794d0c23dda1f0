package com.lorvodex.net.gen.model

/**
 * @param userId: String?
 * @param nickname: String?
 * @param avatar: String?
 */
public data class LoginLastLoginUser(
  public val userId: String? = null,
  public val nickname: String? = null,
  public val avatar: String? = null,
)
