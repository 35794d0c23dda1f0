/*
 * Holds the user record that LoginUserBoundInfoResponse uses twice, for userNow and for userBound.
 * All 27 properties are nullable with null defaults, so an absent JSON key stays null and an
 * instance can be built with no arguments.
 */
package com.lorvodex.net.gen.model

data class LoginUserBoundInfo(
  val ndiscovery: Int? = null,
  val registerChannel: String? = null,
  val isRedclub: Boolean? = null,
  val createTime: String? = null,
  val phone: String? = null,
  val zone: String? = null,
  val weibo: String? = null,
  val qq: String? = null,
  val weixin: String? = null,
  val facebook: String? = null,
  val huawei: String? = null,
  val apple: String? = null,
  val isBound: Boolean? = null,
  val id: String? = null,
  val name: String? = null,
  val desc: String? = null,
  val image: String? = null,
  val imageSizeLarge: String? = null,
  val followed: Boolean? = null,
  val redOfficialVerified: Boolean? = null,
  val redOfficialVerifyType: Int? = null,
  val showRedOfficialVerifyIcon: Boolean? = null,
  val groupId: String? = null,
  val redId: String? = null,
  val userid: String? = null,
  val nickname: String? = null,
  val images: String? = null
)
