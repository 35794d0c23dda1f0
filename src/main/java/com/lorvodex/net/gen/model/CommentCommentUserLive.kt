/*
 * Live-stream state of a comment author. Its four status fields are non-null and have no defaults.
 */
package com.lorvodex.net.gen.model

data class CommentCommentUserLive(
  val liveStatus: Int,
  val hasRedPacket: Boolean,
  val hasGoods: Boolean,
  val hasDraw: Boolean,
  val roomId: String? = null,
  val userId: String? = null,
  val liveLink: String? = null,
  val startTime: String? = null,
)
