/*
 * Carries one optional requestId string, null unless set, as a cancel request body.
 */
package com.lorvodex.net.gen.model

data class Edith2ApiSnsInspirationAiAsyncCancelPostRequestBody(
    val requestId: String? = null
)
