/*
 * Holds a decoded user-activation login response. Each property is nullable with a null default,
 * so a JSON key that is absent stays null. The two array properties compare by identity in equals.
 */
package com.lorvodex.net.gen.model

data class LoginUserActivateResponse(
  val session: String? = null,
  val secureSession: String? = null,
  val userid: String? = null,
  val userToken: String? = null,
  val needShowTagGuide: Boolean? = null,
  val registerTime: String? = null,
  val appFirstTime: String? = null,
  val lastLoginType: String? = null,
  val lastLoginUser: LoginLastLoginUser? = null,
  val afterRegister: Boolean? = null,
  val onboardingFlow: Array<Int>? = null,
  val afterRegisterStrategy: Int? = null,
  val extraLoginChannel: Array<String>? = null
)
