/*
 * Topic suggestion request; title, desc, fileIds and lang are nullable Strings, and source is a
 * nullable Int.
 */
package com.lorvodex.net.gen.model

public data class Edith2SuggestOvertTopicRequest public constructor(
  public val title: String? = null,
  public val desc: String? = null,
  public val fileIds: String? = null,
  public val lang: String? = null,
  public val source: Int? = null
)
