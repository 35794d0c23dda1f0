package com.lorvodex.net.gen.model

import com.squareup.moshi.Json
import java.math.BigDecimal

/**
 * AI相册模板列表
 *
 * @param demoId 模板ID
 * @param materialList 模板素材信息
 * @param demoDisplayinfo 模板展示信息
 * @param demoJsonInfos 模板原始数据信息
 */
data class Edith2MediaAIMomentDemos(
    /**
     * 模板ID
     */
    @Json(name = "demo_id") val demoId: String,
    /**
     * 模板素材信息
     */
    @Json(name = "material_list") val materialList: Array<Edith2MediaAIMomentMaterialList>,
    /**
     * 模板展示信息
     */
    @Json(name = "demo_displayinfo") val demoDisplayinfo: Edith2MediaAIMomentDemoDisplayinfo,
    /**
     * 模板原始数据信息
     */
    @Json(name = "demo_json_infos") val demoJsonInfos: String,
    /**
     * 模板过期时间
     */
    @Json(name = "demo_expired_time") val demoExpiredTime: BigDecimal? = null,
)
