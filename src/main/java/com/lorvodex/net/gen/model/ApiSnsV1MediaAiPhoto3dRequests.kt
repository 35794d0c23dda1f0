/*
 * Pairs a required id with a required, non-null array of request entries.
 */
package com.lorvodex.net.gen.model

import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
public data class ApiSnsV1MediaAiPhoto3dRequests(
    public val id: String,
    public val requests: Array<ApiSnsV1MediaAiPhoto3dRequestsRequests>
)
