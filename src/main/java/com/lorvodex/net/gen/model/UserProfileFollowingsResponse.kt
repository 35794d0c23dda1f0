/*
 * Same nullable, null-defaulted shape as the followers response, plus a topicBoardEntry flag.
 */
package com.lorvodex.net.gen.model

data class UserProfileFollowingsResponse(
  val cursor: String? = null,

  val hasMore: Boolean? = null,

  val topicBoardEntry: Boolean? = null,

  val users: Array<UserProfileFollowUserInfo>? = null
)
