/*
 * Holds one tag's optional values: six Strings and a Boolean followed flag, all null by default.
 */
package com.lorvodex.net.gen.model

public data class JarvisOnboardingLoginRecommendTopicTag(
  val id: String? = null,
  val name: String? = null,
  val image: String? = null,
  val type: String? = null,
  val emojiUrl: String? = null,
  val followed: Boolean? = null,
  val backgroundColor: String? = null,
)
