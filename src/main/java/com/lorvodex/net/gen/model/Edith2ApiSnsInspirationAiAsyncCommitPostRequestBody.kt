/*
 * Holds six optional commit fields, each defaulting to null so callers can set any subset by name.
 */
package com.lorvodex.net.gen.model

import java.math.BigDecimal

data class Edith2ApiSnsInspirationAiAsyncCommitPostRequestBody(
    val asyncRequestId: String? = null,
    val aiId: BigDecimal? = null,
    val cvOriginMedias: Array<ApiSnsInspirationAiAsyncCommitCvOriginMedias>? = null,
    val operationType: Int? = null,
    val draftId: String? = null,
    val source: Int? = null
)
