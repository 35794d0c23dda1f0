/*
 * Nullable live-status record whose fields all default to null; startTime is a BigDecimal, so
 * fractional values stay exact.
 */
package com.lorvodex.net.gen.model

import java.math.BigDecimal

data class UserProfileUserLiveInfo(
  val roomId: String? = null,

  val userId: String? = null,

  val liveStatus: Int? = null,

  val liveLink: String? = null,

  val startTime: BigDecimal? = null,

  val hasRedPacket: Boolean? = null,

  val hasGoods: Boolean? = null,

  val hasDraw: Boolean? = null
)
