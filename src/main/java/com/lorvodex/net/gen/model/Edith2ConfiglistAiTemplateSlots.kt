/*
 * Holds three nullable values, each of which stays null unless it is set.
 */
package com.lorvodex.net.gen.model

data class Edith2ConfiglistAiTemplateSlots(
  val id: String? = null,
  val description: String? = null,
  val durationMs: Int? = null,
)
