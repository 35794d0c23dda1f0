package com.lorvodex.net.gen.model

import com.squareup.moshi.Json

/**
 * 模板素材信息
 *
 * @param materialId 素材ID
 * @param materialJsonInfos 素材信息
 */
data class Edith2MediaAIMomentMaterialList(
    /**
     * 素材ID
     */
    @Json(name = "material_id") val materialId: String,
    /**
     * 素材信息
     */
    @Json(name = "material_json_infos") val materialJsonInfos: String,
)
