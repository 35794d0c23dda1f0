/*
 * Holds an optional show flag and tip text, both null by default.
 */
package com.lorvodex.net.gen.model

public data class JarvisNotePostComponentConfig(
  val show: Boolean? = null,
  val tip: String? = null,
)
