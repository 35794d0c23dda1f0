/*
 * User profile data with fifteen properties: ten Strings, three Booleans, one Int and a
 * live-status object. Every property is nullable with a null default, so any subset can be passed
 * by name.
 */
package com.lorvodex.net.gen.model

/**
 * Because each property has a default, a call with no arguments is valid and yields an instance
 * with all values null.
 */
data class JarvisBaseUserResponse(
  /**
   * 用户id
   */
  val id: String? = null,
  /**
   * 用户昵称
   */
  val name: String? = null,
  /**
   * 用户签名
   */
  val desc: String? = null,
  /**
   * 头像链接
   */
  val image: String? = null,
  /**
   * 头像链接
   */
  val imageSizeLarge: String? = null,
  /**
   * 是否关注
   */
  val followed: Boolean? = null,
  /**
   * 是否实名认证
   */
  val redOfficialVerified: Boolean? = null,
  val redOfficialVerifyType: Int? = null,
  val showRedOfficialVerifyIcon: Boolean? = null,
  val groupId: String? = null,
  /**
   * 用户的rid号
   */
  val redId: String? = null,
  /**
   * 直播状态
   */
  val live: JarvisLiveUserStatusResp? = null,
  val userid: String? = null,
  val nickname: String? = null,
  val images: String? = null,
)
