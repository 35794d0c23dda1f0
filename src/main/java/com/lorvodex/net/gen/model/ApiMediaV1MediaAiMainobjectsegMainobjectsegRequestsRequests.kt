/*
 * One request entry, with a required id; media, medias and feature are optional and default to
 * null, so callers may set any mix of them.
 */
package com.lorvodex.net.gen.model

public data class ApiMediaV1MediaAiMainobjectsegMainobjectsegRequestsRequests(
  public val id: String,
  public val media: ApiMediaV1MediaAiMainobjectsegMainobjectsegRequestsMedia? =
      null,
  public val medias: Array<ApiSnsV1MediaAiPhoto3dRequestsMedias>? = null,
  public val feature: ApiSnsV1MediaAiPhoto3dRequestsFeature? = null
)
