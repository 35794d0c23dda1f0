/*
 * Generic envelope with a required code and success flag, an optional msg, and a nullable payload.
 */
package com.lorvodex.net.gen.model

data class Edith2BaseResponse<T>(
    val code: Int,
    val success: Boolean,
    val msg: String? = null,
    val data: T?,
)
