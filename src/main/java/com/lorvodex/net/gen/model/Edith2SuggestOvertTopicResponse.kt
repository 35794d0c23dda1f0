/*
 * Holds suggested topics; data-class equality compares this array by reference, not by contents.
 */
package com.lorvodex.net.gen.model

public data class Edith2SuggestOvertTopicResponse public constructor(
  public val topics: Array<Edith2SuggestOvertTopic?>? = null
)
