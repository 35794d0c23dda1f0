/*
 * Wraps an optional array of review tabs; the generated equals compares that array by reference,
 * not by contents.
 */
package com.lorvodex.net.gen.model

public data class JarvisReviewTabs(
  public val reviewTabs: Array<JarvisReviewTab>? = null
)
