/*
 * Holds one aside entry: four nullable strings and a nullable topic array.
 */
package com.lorvodex.net.gen.model

data class Edith2ConfiglistAside(
  val speaker: String? = null,
  val profile: String? = null,
  val frontend: String? = null,
  val backend: String? = null,
  val topics: Array<Edith2ConfiglistTopicInfo>? = null,
)
