/*
 * Immutable data holder with ten nullable properties, made of strings, BigDecimal duration and
 * times, and a Boolean flag, each defaulting to null.
 */
package com.lorvodex.net.gen.model

import java.math.BigDecimal

data class Edith2ConfiglistOneKeyMusicDTO(
  val id: String? = null,
  val name: String? = null,
  val url: String? = null,
  val md5: String? = null,
  val duration: BigDecimal? = null,
  val singer: String? = null,
  val isHighlight: Boolean? = null,
  val startTime: BigDecimal? = null,
  val endTime: BigDecimal? = null,
  val img: String? = null,
)
