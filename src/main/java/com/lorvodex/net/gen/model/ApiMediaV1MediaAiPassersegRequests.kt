/*
 * Pairs a required id with a required, non-null array of request entries.
 */
package com.lorvodex.net.gen.model

public data class ApiMediaV1MediaAiPassersegRequests(
  public val id: String,
  public val requests: Array<ApiMediaV1MediaAiPassersegRequestsRequests>
)
