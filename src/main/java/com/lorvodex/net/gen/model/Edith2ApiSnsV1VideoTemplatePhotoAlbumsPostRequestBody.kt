/*
 * Holds a photo-album query body in which weight and version have no defaults and must be passed,
 * though null is allowed, while the other seven properties default to null.
 */
package com.lorvodex.net.gen.model

import com.squareup.moshi.Json

data class Edith2ApiSnsV1VideoTemplatePhotoAlbumsPostRequestBody(

    @Json(name="weight")
    val weight: java.math.BigDecimal?,
    @Json(name="version")
    val version: java.math.BigDecimal?,
    @Json(name="photoAlbumId")
    val photoAlbumId: java.math.BigDecimal? = null,
    @Json(name="categoryId")
    val categoryId: java.math.BigDecimal? = null,
    /* 查询条数 */
    @Json(name="pageSize")
    val pageSize: kotlin.String? = null,
    @Json(name="isPosition")
    val isPosition: kotlin.Boolean? = null,
    @Json(name="source")
    val source: java.math.BigDecimal? = null,
    @Json(name="recommendAlbumId")
    val recommendAlbumId: java.math.BigDecimal? = null,
    /* 分段信息列表 */
    @Json(name="recommendFragmentInfos")
    val recommendFragmentInfos: kotlin.Array<com.lorvodex.net.gen.model.ApiSnsV1VideoTemplateRecommendTemplateV2RecommendFragmentInfos>? = null
){
    /**
     * Uses contentToString for recommendFragmentInfos so its elements appear instead of an
     * identity hash, and a null array prints as null.
     */
    override fun toString(): kotlin.String =
            "Edith2ApiSnsV1VideoTemplatePhotoAlbumsPostRequestBody(weight=${weight}, version=${version}, photoAlbumId=${photoAlbumId}, categoryId=${categoryId}, pageSize=${pageSize}, isPosition=${isPosition}, source=${source}, recommendAlbumId=${recommendAlbumId}, recommendFragmentInfos=${recommendFragmentInfos?.contentToString()})"
}
