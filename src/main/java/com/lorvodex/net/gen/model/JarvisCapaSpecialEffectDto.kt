/*
 * Describes one special effect: id, weight, icon and resource links with a checksum, timing,
 * topics and adjustable parameters, all optional and null by default.
 */
package com.lorvodex.net.gen.model

/**
 * Equality and hashCode compare the two array properties by reference, not by their contents.
 */
data class JarvisCapaSpecialEffectDto(
    val id: Int? = null,
    val name: String? = null,
    val weight: Int? = null,
    val iconUrl: String? = null,
    val resourceUrl: String? = null,
    val resourceMd5: String? = null,
    val startTime: Int? = null,
    val endTime: Int? = null,
    val splitJoint: Boolean? = null,
    val topics: Array<JarvisTopicInfo>? = null,
    val defaultShowTime: Double? = null,

    val adjustParams: Array<JarvisCapaSpecialAdjustParamDto>? = null,
)
