/*
 * Suggested topic entry; every field is optional and defaults to null.
 */
package com.lorvodex.net.gen.model

public data class Edith2SuggestOvertTopic public constructor(
  public val id: String? = null,
  public val name: String? = null,
  public val rank: Int? = null,
  public val traceInfo: String? = null
)
