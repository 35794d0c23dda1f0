package com.lorvodex.net.gen.model

import com.squareup.moshi.Json
import java.math.BigDecimal

/**
 * 状态信息
 *
 * @param success 是否成功
 * @param message 信息
 * @param code 状态码
 */
data class Edith2MediaAIMomentResponseStatus(
    /**
     * 是否成功
     */
    @Json(name = "success") val success: Boolean,
    /**
     * 信息
     */
    @Json(name = "message") val message: String,
    /**
     * 状态码
     */
    @Json(name = "code") val code: BigDecimal? = null,
)
