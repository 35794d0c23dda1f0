/*
 * Every field is nullable and defaults to null, so the class can be built with no arguments.
 */
package com.lorvodex.net.gen.model

data class UserProfileFollowersResponse(
  val cursor: String? = null,

  val hasMore: Boolean? = null,

  val users: Array<UserProfileFollowUserInfo>? = null
)
