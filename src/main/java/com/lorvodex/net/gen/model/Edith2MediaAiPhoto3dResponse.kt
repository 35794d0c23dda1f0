package com.lorvodex.net.gen.model

import com.squareup.moshi.Json
import java.math.BigDecimal

/**
 * @param status 状态码
 * @param result 结果
 */
data class Edith2MediaAiPhoto3dResponse(
    /**
     * 状态码
     */
    @Json(name = "status") val status: BigDecimal,
    /**
     * 结果
     */
    @Json(name = "result") val result: Array<Edith2MediaResponseMap>? = null,
)
