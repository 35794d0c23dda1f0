/*
 * Holds profile fields read through Gson, mapping snake_case JSON keys onto camelCase properties;
 * both location fields default to a fresh LocationInfo.
 */
package com.soltarex.common.account.data

import com.google.gson.annotations.SerializedName

data class UserBaseInfo(
    @SerializedName("nickname")
    val nickname: String? = null,
    @SerializedName("avatar")
    val avatar: String? = null,
    @SerializedName("profile_type")
    val profileType: Int? = 0,
    @SerializedName("gender")
    val gender: Int = 0,
    @SerializedName("location_info")
    val locationInfo: LocationInfo = LocationInfo(),
    @SerializedName("target_location_info")
    val targetLocationInfo: LocationInfo = LocationInfo()
)
