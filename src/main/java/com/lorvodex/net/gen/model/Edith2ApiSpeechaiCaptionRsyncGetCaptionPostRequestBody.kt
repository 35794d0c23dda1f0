/*
 * Caption request body: fileId must be passed, though it may be null, while format, encoding and
 * duration default to null.
 */
package com.lorvodex.net.gen.model

data class Edith2ApiSpeechaiCaptionRsyncGetCaptionPostRequestBody(
    val fileId: String?,
    val format: String? = null,
    val encoding: String? = null,
    val duration: Int? = null,
)
