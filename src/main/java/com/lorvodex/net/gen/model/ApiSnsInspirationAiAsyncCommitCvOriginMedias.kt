/*
 * Media reference with file id, integer media type and slot id, all optional.
 */
package com.lorvodex.net.gen.model

public data class ApiSnsInspirationAiAsyncCommitCvOriginMedias(
  public val fileId: String? = null,
  public val mediaType: Int? = null,
  public val slotId: String? = null,
)
