/*
 * Holds three nullable response fields: a token and two Boolean flags.
 */
package com.lorvodex.net.gen.model

data class LoginV1CheckCodeResp(
  val token: String? = null,
  val exists: Boolean? = null,
  val needPasswd: Boolean? = null
)
