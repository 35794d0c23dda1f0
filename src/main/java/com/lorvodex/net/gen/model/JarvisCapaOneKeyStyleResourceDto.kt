/*
 * Pairs an optional filter with an optional specialEffect, both of which are null by default.
 */
package com.lorvodex.net.gen.model

data class JarvisCapaOneKeyStyleResourceDto(
    val filter: JarvisCapaFilterDTO? = null,
    val specialEffect: JarvisCapaSpecialEffectDto? = null
)
