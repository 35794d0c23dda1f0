/*
 * Groups an alert's optional image, gif, video and video info, and each of them defaults to null.
 */
package com.lorvodex.net.gen.model

data class JarvisCapaAlertResourceConfig(
  val image: String? = null,
  val gif: String? = null,
  val video: String? = null,
  val videoInfo: com.lorvodex.net.gen.model.JarvisCapaVideoInfoConfig? = null
)
