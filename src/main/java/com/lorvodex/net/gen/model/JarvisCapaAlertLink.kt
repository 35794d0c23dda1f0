/*
 * Pairs optional display text with an optional deeplink, and both default to null.
 */
package com.lorvodex.net.gen.model

data class JarvisCapaAlertLink(
  val text: String? = null,
  val deeplink: String? = null
)
