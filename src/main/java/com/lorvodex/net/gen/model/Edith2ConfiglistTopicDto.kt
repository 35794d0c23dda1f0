/*
 * Topic record with all four fields nullable and defaulting to null.
 */
package com.lorvodex.net.gen.model

data class Edith2ConfiglistTopicDto (
  val id: String? = null,
  val link: String? = null,
  val name: String? = null,
  val pageId: String? = null
)
