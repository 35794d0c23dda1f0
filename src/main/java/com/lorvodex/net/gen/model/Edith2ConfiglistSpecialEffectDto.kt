/*
 * Holds one special effect's nullable settings, with BigDecimal ids, weights and times, URL
 * strings, a splitJoint flag, and nested topic and parameter arrays.
 */
package com.lorvodex.net.gen.model

import java.math.BigDecimal

/**
 * The generated equals and hashCode compare the two array properties by reference, not by their
 * contents.
 */
data class Edith2ConfiglistSpecialEffectDto (
    val id: BigDecimal? = null,
    val name: String? = null,
    val weight: BigDecimal? = null,
    val iconUrl: String? = null,
    val resourceUrl: String? = null,
    val resourceMd5: String? = null,
    val defaultShowTime: BigDecimal? = null,
    val splitJoint: Boolean? = null,
    val startTime: BigDecimal? = null,
    val endTime: BigDecimal? = null,
    // 			话题列表
    val topics: Array<Edith2TopicInfo>? = null,
    // 			特效参数
    val adjustParams: Array<Edith2ConfiglistSpecialAdjustParamDto>? = null
)
