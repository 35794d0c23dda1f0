/*
 * Holds one special effect. Every one of its 18 properties is nullable and defaults to null, so an
 * instance can be built with any subset of values.
 */
package com.lorvodex.net.gen.model

/**
 * Its adapter registers local_ability_types as the key for localAbilityTypes.
 */
data class Edith2SpecialEffect(
    val id: Int? = null,
    val name: String? = null,
    val weight: Int? = null,
    val iconUrl: String? = null,
    val resourceUrl: String? = null,
    val resourceMd5: String? = null,
    val topics: Array<Edith2TopicInfo?>? = null,
    val defaultShowTime: Double? = null,
    val rangeType: Int? = null,
    val abilityType: Int? = null,
    val isText: Boolean? = null,
    val useCommonCvInterface: Boolean? = null,
    val allImageRange: Boolean? = null,
    val dependLocalAi: Boolean? = null,
    val adjustParams: Array<Edith2SPECIALADJUSTPARAM?>? = null,
    val abilityTypes: Array<Int?>? = null,
    val multiAlgo: Boolean? = null,
    val localAbilityTypes: Array<Int?>? = null
)
