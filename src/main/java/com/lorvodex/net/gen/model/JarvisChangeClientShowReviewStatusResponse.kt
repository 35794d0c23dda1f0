/*
 * Response holding a numeric code and a message, both nullable.
 */
package com.lorvodex.net.gen.model

data class JarvisChangeClientShowReviewStatusResponse(
    val code: Int? = null,
    val msg: String? = null,
)
