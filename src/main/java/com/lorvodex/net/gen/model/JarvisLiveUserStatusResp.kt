/*
 * Holds a user's live room status; each field is nullable and defaults to null when not supplied.
 */
package com.lorvodex.net.gen.model

data class JarvisLiveUserStatusResp(
    val roomId: String? = null,
    val userId: String? = null,
    val liveStatus: Int? = null,
    val liveLink: String? = null,
    val startTime: java.math.BigDecimal? = null,
    val hasRedPacket: Boolean? = null,
    val hasGoods: Boolean? = null,
    val hasDraw: Boolean? = null
)
