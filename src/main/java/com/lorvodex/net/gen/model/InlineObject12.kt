/*
 * Carries a nullable token with no default and eighteen optional fields that default to null. The
 * optional fields include device identifiers, a gateway auth value, channel and attribution data,
 * a rule id and an after-register flag.
 */
package com.lorvodex.net.gen.model

data class InlineObject12(
  val token: String?,
  val idfa: String?=null,
  val idfv: String?=null,
  val androidId: String?=null,
  val channel: String?=null,
  val gwAuth: String?=null,
  val ruleId: Int?=null,
  val afterRegister: Boolean?=null,
  val acctGroupId: String?=null,
  val source: String?=null,
  val imei: String?=null,
  val imeiEncrypted: String?=null,
  val pasteboard: String?=null,
  val category: String?=null,
  val oaid: String?=null,
  val androidVersion: String?=null,
  val mac: String?=null,
  val attributionId: String?=null,
  val gaid: String?=null,
)
