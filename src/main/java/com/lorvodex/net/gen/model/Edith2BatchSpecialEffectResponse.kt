/*
 * Response wrapping an optional array of possibly-null special effects, defaulting to null.
 */
package com.lorvodex.net.gen.model

data class Edith2BatchSpecialEffectResponse(
    val specialEffects: Array<Edith2SpecialEffect?>? = null,
)
