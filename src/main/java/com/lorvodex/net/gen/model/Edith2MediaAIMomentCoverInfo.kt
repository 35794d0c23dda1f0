package com.lorvodex.net.gen.model

import com.squareup.moshi.Json
import java.math.BigDecimal

/**
 * 封面信息
 *
 * @param coverId 封面ID
 */
data class Edith2MediaAIMomentCoverInfo(
    /**
     * 封面ID
     */
    @Json(name = "cover_id") val coverId: String,
    /**
     * 封面时间
     */
    @Json(name = "cover_timestamp") val coverTimestamp: BigDecimal? = null,
    /**
     * 人脸矩形
     */
    @Json(name = "face_rect") val faceRect: Array<Double>? = null,
)
