/*
 * Describes one request entry with a required id and media, plus an optional medias array and
 * feature.
 */
package com.lorvodex.net.gen.model

import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
public data class ApiSnsV1MediaAiPhoto3dRequestsRequests(
    public val id: String,
    public val media: ApiSnsV1MediaAiPhoto3dRequestsMedia,
    public val medias: Array<ApiSnsV1MediaAiPhoto3dRequestsMedias>? = null,
    public val feature: ApiSnsV1MediaAiPhoto3dRequestsFeature? = null
)
