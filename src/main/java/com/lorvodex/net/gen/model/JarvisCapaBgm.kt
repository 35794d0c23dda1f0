/*
 * Describes one background music track, and every field must be passed explicitly since none has a
 * default.
 */
package com.lorvodex.net.gen.model

import java.math.BigDecimal

data class JarvisCapaBgm(
  val musicId: String?,
  val name: String?,
  val musicDuration: BigDecimal?,
  val md5sum: String?,
  val url: String?,
  val img: String?,
  val singer: String?
)
