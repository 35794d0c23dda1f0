/*
 * Pairs the userNow and userBound records with a nullable success flag.
 */
package com.lorvodex.net.gen.model

data class LoginUserBoundInfoResponse(
  val userNow: LoginUserBoundInfo? = null,
  val userBound: LoginUserBoundInfo? = null,
  val success: Boolean? = null
)
