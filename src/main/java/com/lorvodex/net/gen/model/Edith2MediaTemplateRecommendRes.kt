/*
 * Groups a numeric strategy, two template objects, one topic and a topic array. Each property is
 * nullable and defaults to null.
 */
package com.lorvodex.net.gen.model

import java.math.BigDecimal

data class Edith2MediaTemplateRecommendRes(
    val strategy: BigDecimal? = null,
    val recommendTemplate: Edith2ConfiglistPhotoALbumItemDto? = null,
    val generatedTemplate: Edith2ConfiglistOneKeyStyleDTO? = null,
    val smartTemplateCommonTopic: Edith2MediaAIMomentCommonTopic? = null,
    val topics: Array<Edith2MediaAIMomentCommonTopic>? = null
)
