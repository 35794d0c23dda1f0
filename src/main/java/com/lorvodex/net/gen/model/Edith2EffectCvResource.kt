/*
 * Effect CV resource with an optional zip url and md5, extra args and an ability type.
 */
package com.lorvodex.net.gen.model

data class Edith2EffectCvResource(
    val zipUrl: String? = null,
    val zipMd5: String? = null,
    val outputExtraArgs: String? = null,
    val abilityType: Int? = null
)
