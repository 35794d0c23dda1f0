/*
 * Demo media entry: optional type, video URL, video info and cover images.
 */
package com.lorvodex.net.gen.model

public data class Edith2AiDemo(
  public val type: Int? = null,
  public val videoUrl: String? = null,
  public val videoInfoV2: String? = null,
  public val staticCovers: Array<Edith2ImageUrlInfo>? = null,
)
