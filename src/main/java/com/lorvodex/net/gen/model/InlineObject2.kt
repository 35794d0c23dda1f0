/*
 * Holds seventeen optional values as an immutable data class, each tied to a snake_case JSON key
 * declared identically for Gson and Moshi. InlineObject2JsonAdapter below reads and writes it for
 * Moshi. It shares most keys with InlineObject13 and InlineObject3, but it alone carries gw_auth
 * and it has no openid, code, type or last_login.
 */
package com.lorvodex.net.gen.model

import com.google.gson.annotations.SerializedName
import com.squareup.moshi.Json

/**
 * All properties default to null, so any subset may be passed by name and an absent key leaves
 * null. Fifteen are String?, ruleId is Int? and afterRegister is Boolean?. The annotation strings,
 * not the Kotlin names, set the wire format, so gwAuth travels as gw_auth.
 */
data class InlineObject2 (
    @SerializedName(value = "token") @Json(name = "token") val token: kotlin.String? = null,
    /* device id related param */
    @SerializedName(value = "idfa") @Json(name = "idfa") val idfa: kotlin.String? = null,
    @SerializedName(value = "idfv") @Json(name = "idfv") val idfv: kotlin.String? = null,
    /* device id related param */
    @SerializedName(value = "android_id") @Json(name = "android_id") val androidId: kotlin.String? = null,
    @SerializedName(value = "gw_auth") @Json(name = "gw_auth") val gwAuth: kotlin.String? = null,
    @SerializedName(value = "gaid") @Json(name = "gaid") val gaid: kotlin.String? = null,
    @SerializedName(value = "oaid") @Json(name = "oaid") val oaid: kotlin.String? = null,
    @SerializedName(value = "pasteboard") @Json(name = "pasteboard") val pasteboard: kotlin.String? = null,
    /* device id related param  end */
    @SerializedName(value = "category") @Json(name = "category") val category: kotlin.String? = null,
    @SerializedName(value = "android_version") @Json(name = "android_version") val androidVersion: kotlin.String? = null,
    @SerializedName(value = "mac") @Json(name = "mac") val mac: kotlin.String? = null,
    @SerializedName(value = "attribution_id") @Json(name = "attribution_id") val attributionId: kotlin.String? = null,
    @SerializedName(value = "imei_encrypted") @Json(name = "imei_encrypted") val imeiEncrypted: kotlin.String? = null,
    @SerializedName(value = "rule_id") @Json(name = "rule_id") val ruleId: kotlin.Int? = null,
    @SerializedName(value = "after_register") @Json(name = "after_register") val afterRegister: kotlin.Boolean? = null,
    @SerializedName(value = "acct_group_id") @Json(name = "acct_group_id") val acctGroupId: kotlin.String? = null,
    @SerializedName(value = "source") @Json(name = "source") val source: kotlin.String? = null
)
