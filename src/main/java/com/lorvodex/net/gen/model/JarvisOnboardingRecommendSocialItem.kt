/*
 * Holds a flat set of optional values, mostly Strings, plus Boolean flags, one Int, a BigDecimal
 * score and a nested JarvisLiveUserStatusResp, each null unless given.
 */
package com.lorvodex.net.gen.model

import java.math.BigDecimal

/**
 * The generated equals compares score with BigDecimal.equals, so 1.0 and 1.00 count as different
 * values.
 */
public data class JarvisOnboardingRecommendSocialItem(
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
  val live: JarvisLiveUserStatusResp? = null,
  val userid: String? = null,
  val nickname: String? = null,
  val images: String? = null,
  val fstatus: String? = null,
  val recommendInfo: String? = null,
  val score: BigDecimal? = null,
  val recommendType: String? = null,
  val trackId: String? = null,
)
