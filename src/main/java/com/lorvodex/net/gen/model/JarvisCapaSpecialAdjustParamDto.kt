/*
 * Holds one adjustable parameter's names, default and bounds; every field is optional and defaults
 * to null.
 */
package com.lorvodex.net.gen.model

data class JarvisCapaSpecialAdjustParamDto(
    val enName: String? = null,
    val cnName: String? = null,
    val defaultValue: Double? = null,
    val minValue: Double? = null,
    val maxValue: Double? = null,
)
