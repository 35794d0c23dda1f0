package com.lorvodex.net.gen.model

import com.squareup.moshi.Json
import java.math.BigDecimal

/**
 * @param status 状态码
 * @param media 单个媒体
 * @param medias 多个媒体
 */
data class Edith2MediaResponse(
    /**
     * 状态码
     */
    @Json(name = "status") val status: BigDecimal? = null,
    /**
     * 单个媒体
     */
    @Json(name = "media") val media: Edith2MediaResponseMedia? = null,
    /**
     * 多个媒体
     */
    @Json(name = "medias") val medias: Array<Edith2MediaResponseMedias>? = null,
)
