/*
 * Carries one suggested topic: ten optional strings such as id, name, link and tracking values,
 * two Boolean flags and an Int topic type.
 */
package com.lorvodex.net.gen.model

data class Edith2ConfiglistSuggestTopic(
  val id: String? = null,
  val name: String? = null,
  val link: String? = null,
  val style: String? = null,
  val trackId: String? = null,
  val trackType: String? = null,
  val smart: Boolean? = null,
  val discussNum: String? = null,
  val allowCreate: Boolean? = null,
  val recommendInfo: String? = null,
  val topicTypeV2: Int? = null,
  val discussNumDesc: String? = null,
  val icon: String? = null
)
