/*
 * Holds an optional tip text and hit flag, both null by default.
 */
package com.lorvodex.net.gen.model

public data class JarvisMediaCoverCalculateResponse(
  val tipMessage: String? = null,
  val isHit: Boolean? = null,
)
