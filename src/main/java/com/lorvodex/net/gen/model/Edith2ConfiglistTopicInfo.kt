/*
 * Topic summary record whose six properties are nullable strings defaulting to null.
 */
package com.lorvodex.net.gen.model

data class Edith2ConfiglistTopicInfo (
  val id: String? = null,
  val pageId: String? = null,
  val name: String? = null,
  val image: String? = null,
  val link: String? = null,
  val discussNum: String? = null
)
