/*
 * Wraps an optional array of suggested topics, defaulting to null.
 */
package com.lorvodex.net.gen.model

data class Edith2ConfiglistSuggestTopicsRes(
  val topics: Array<Edith2ConfiglistSuggestTopic>? = null
)
