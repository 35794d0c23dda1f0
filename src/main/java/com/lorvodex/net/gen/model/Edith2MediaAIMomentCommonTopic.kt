/*
 * Holds four optional strings: id, link, name and pageId.
 */
package com.lorvodex.net.gen.model

data class Edith2MediaAIMomentCommonTopic(
  val id: String? = null,
  val link: String? = null,
  val name: String? = null,
  val pageId: String? = null,
)
