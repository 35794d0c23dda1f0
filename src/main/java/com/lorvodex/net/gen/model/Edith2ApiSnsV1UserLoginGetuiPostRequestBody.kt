/*
 * Describes a login request body of nineteen nullable properties, each defaulting to null, whose
 * JSON keys come from @Json and are often snake_case forms of the property names.
 */
package com.lorvodex.net.gen.model

import com.squareup.moshi.Json

/**
 * Property order fixes the constructor parameter order and the mask bit positions that the
 * matching JSON adapter hard-codes, so reordering or inserting a property needs the same change
 * there.
 */
data class Edith2ApiSnsV1UserLoginGetuiPostRequestBody(

    @Json(name="token")
    val token: kotlin.String? = null,
    @Json(name="idfa")
    val idfa: kotlin.String? = null,
    @Json(name="idfv")
    val idfv: kotlin.String? = null,
    @Json(name="android_id")
    val androidId: kotlin.String? = null,
    @Json(name="channel")
    val channel: kotlin.String? = null,
    @Json(name="gw_auth")
    val gwAuth: kotlin.String? = null,
    @Json(name="rule_id")
    val ruleId: kotlin.Int? = null,
    /* 是否注册后登录 */
    @Json(name="after_register")
    val afterRegister: kotlin.Boolean? = null,
    @Json(name="acct_group_id")
    val acctGroupId: kotlin.String? = null,
    @Json(name="source")
    val source: kotlin.String? = null,
    @Json(name="imei")
    val imei: kotlin.String? = null,
    @Json(name="imei_encrypted")
    val imeiEncrypted: kotlin.String? = null,
    @Json(name="pasteboard")
    val pasteboard: kotlin.String? = null,
    @Json(name="category")
    val category: kotlin.String? = null,
    @Json(name="oaid")
    val oaid: kotlin.String? = null,
    @Json(name="android_version")
    val androidVersion: kotlin.String? = null,
    @Json(name="mac")
    val mac: kotlin.String? = null,
    @Json(name="attribution_id")
    val attributionId: kotlin.String? = null,
    @Json(name="gaid")
    val gaid: kotlin.String? = null
){
    /**
     * Prints every property value in declaration order, with no field masked or left out.
     */
    override fun toString(): kotlin.String =
            "Edith2ApiSnsV1UserLoginGetuiPostRequestBody(token=${token}, idfa=${idfa}, idfv=${idfv}, androidId=${androidId}, channel=${channel}, gwAuth=${gwAuth}, ruleId=${ruleId}, afterRegister=${afterRegister}, acctGroupId=${acctGroupId}, source=${source}, imei=${imei}, imeiEncrypted=${imeiEncrypted}, pasteboard=${pasteboard}, category=${category}, oaid=${oaid}, androidVersion=${androidVersion}, mac=${mac}, attributionId=${attributionId}, gaid=${gaid})"
}
