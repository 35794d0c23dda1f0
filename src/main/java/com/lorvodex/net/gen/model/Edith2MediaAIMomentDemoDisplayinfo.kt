package com.lorvodex.net.gen.model

import com.squareup.moshi.Json
import java.math.BigDecimal

/**
 *
 *
 * @param maintitle 模板名称
 * @param subtitle 模板副标题
 * @param detailtitle 模板详细标题
 * @param icontype 图标类型
 */
data class Edith2MediaAIMomentDemoDisplayinfo(
    /**
     * 模板名称
     */
    @Json(name = "maintitle") val maintitle: String,
    /**
     * 模板副标题
     */
    @Json(name = "subtitle") val subtitle: String,
    /**
     * 模板详细标题
     */
    @Json(name = "detailtitle") val detailtitle: String,
    /**
     * 图标类型
     */
    @Json(name = "icontype") val icontype: BigDecimal,
    /**
     * 封面信息
     */
    @Json(name = "cover_info") val coverInfo: Edith2MediaAIMomentCoverInfo,
)
