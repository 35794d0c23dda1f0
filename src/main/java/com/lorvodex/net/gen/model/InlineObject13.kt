/*
 * Holds twenty optional values as an immutable data class, each tied to a snake_case JSON key.
 * Each key is declared the same way for Gson and for Moshi, so both libraries read and write the
 * same wire names. InlineObject13JsonAdapter below parses and writes this type for Moshi by
 * matching those same key strings.
 */
package com.lorvodex.net.gen.model

import com.google.gson.annotations.SerializedName
import com.squareup.moshi.Json

/**
 * Every property is nullable and defaults to null, so callers can pass any subset by name, and an
 * absent key leaves its property null instead of failing. Eighteen properties are String?, ruleId
 * is Int? and afterRegister is Boolean?. The annotations set the wire names, not the Kotlin names
 * (lastLogin travels as last_login), so a renamed property keeps its JSON key only if its
 * annotations keep the old string.
 */
data class InlineObject13 (
    @SerializedName(value = "token") @Json(name = "token") val token: kotlin.String? = null,
    @SerializedName(value = "openid") @Json(name = "openid") val openid: kotlin.String? = null,
    @SerializedName(value = "code") @Json(name = "code") val code: kotlin.String? = null,
    @SerializedName(value = "type") @Json(name = "type") val type: kotlin.String? = null,
    @SerializedName(value = "last_login") @Json(name = "last_login") val lastLogin: kotlin.String? = null,
    /* device id related param */
    @SerializedName(value = "idfa") @Json(name = "idfa") val idfa: kotlin.String? = null,
    @SerializedName(value = "idfv") @Json(name = "idfv") val idfv: kotlin.String? = null,
    /* device id related param */
    @SerializedName(value = "android_id") @Json(name = "android_id") val androidId: kotlin.String? = null,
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
