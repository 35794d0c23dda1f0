/*
 * Wraps one nullable Edith2SpecialEffect that defaults to null.
 */
package com.lorvodex.net.gen.model

public data class Edith2SingleSpecialEffectResponse(
  val specialEffect: Edith2SpecialEffect? = null
)
