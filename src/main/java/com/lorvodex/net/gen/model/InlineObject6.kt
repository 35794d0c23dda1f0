/*
 * Models one JSON object as seventeen optional properties, each nullable and defaulting to null,
 * so callers can set any subset of them. The @Json annotations give each property its wire name.
 * Several wire names differ from the Kotlin names, such as androidVersion as android_version and
 * attributionId as attribution_id, while token, channel, imeiEncrypted and ruleId match on both
 * sides. The body overrides only toString; equals, hashCode and copy still come from the data
 * class and cover every constructor property.
 */
package com.lorvodex.net.gen.model

import com.squareup.moshi.Json

data class InlineObject6 (
  @Json(name = "token")
  val token: kotlin.String? = null,
  @Json(name = "idfa")
  val idfa: kotlin.String? = null,
  @Json(name = "idfv")
  val idfv: kotlin.String? = null,
  @Json(name = "android_id")
  val androidId: kotlin.String? = null,
  @Json(name = "channel")
  val channel: kotlin.String? = null,
  @Json(name = "gaid")
  val gaid: kotlin.String? = null,
  @Json(name = "oaid")
  val oaid: kotlin.String? = null,
  @Json(name = "pasteboard")
  val pasteboard: kotlin.String? = null,
  @Json(name = "category")
  val category: kotlin.String? = null,
  @Json(name = "android_version")
  val androidVersion: kotlin.String? = null,
  @Json(name = "mac")
  val mac: kotlin.String? = null,
  @Json(name = "attribution_id")
  val attributionId: kotlin.String? = null,
  @Json(name = "imeiEncrypted")
  val imeiEncrypted: kotlin.String? = null,
  @Json(name = "ruleId")
  val ruleId: kotlin.Int? = null,
  @Json(name = "after_register")
  val afterRegister: kotlin.Boolean? = null,
  @Json(name = "acct_group_id")
  val acctGroupId: kotlin.String? = null,
  @Json(name = "source")
  val source: kotlin.String? = null,
) {

  /**
   * Writes every property in declaration order as name=value pairs separated by a comma and a
   * space, with values shown verbatim. A null prints as the text null, so InlineObject6(token =
   * "t", ruleId = 2) gives InlineObject6(token=t, idfa=null, ..., ruleId=2, afterRegister=null,
   * acctGroupId=null, source=null).
   */
  override fun toString(): String = buildString {
    append("InlineObject6(")
    append("token=").append(token).append(", ")
    append("idfa=").append(idfa).append(", ")
    append("idfv=").append(idfv).append(", ")
    append("androidId=").append(androidId).append(", ")
    append("channel=").append(channel).append(", ")
    append("gaid=").append(gaid).append(", ")
    append("oaid=").append(oaid).append(", ")
    append("pasteboard=").append(pasteboard).append(", ")
    append("category=").append(category).append(", ")
    append("androidVersion=").append(androidVersion).append(", ")
    append("mac=").append(mac).append(", ")
    append("attributionId=").append(attributionId).append(", ")
    append("imeiEncrypted=").append(imeiEncrypted).append(", ")
    append("ruleId=").append(ruleId).append(", ")
    append("afterRegister=").append(afterRegister).append(", ")
    append("acctGroupId=").append(acctGroupId).append(", ")
    append("source=").append(source)
    append(")")
  }

}
