/*
 * Carries three nullable strings with no defaults (token, opToken, operator) and eighteen optional
 * fields. The optional fields hold device identifiers, channel and attribution data, a rule id and
 * an after-register flag, and all of them default to null.
 */
package com.lorvodex.net.gen.model

data class InlineObject10(
  val token: String?,
  val opToken: String?,
  val operator: String?,
  val phoneOperator: String?=null,
  val md5: String?=null,
  val idfa: String?=null,
  val idfv: String?=null,
  val androidId: String?=null,
  val channel: String?=null,
  val gaid: String?=null,
  val oaid: String?=null,
  val pasteboard: String?=null,
  val category: String?=null,
  val androidVersion: String?=null,
  val mac: String?=null,
  val attributionId: String?=null,
  val imeiEncrypted: String?=null,
  val ruleId: Int?=null,
  val afterRegister: Boolean?=null,
  val acctGroupId: String?=null,
  val source: String?=null,
)
