/*
 * Carries one nullable String; because it has no default, newSid must always be passed, even as
 * null.
 */
package com.lorvodex.net.gen.model

public data class JarvisUserAuthorityRefreshSessionResult(
  public val newSid: String?
)
