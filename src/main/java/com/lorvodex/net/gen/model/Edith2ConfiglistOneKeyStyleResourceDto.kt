/*
 * Holds an optional filter and an optional special effect, both null by default.
 */
package com.lorvodex.net.gen.model

data class Edith2ConfiglistOneKeyStyleResourceDto(
  val filter: Edith2ConfiglistFilterDTO? = null,
  val specialEffect: Edith2ConfiglistSpecialEffectDto? = null,
)
