/*
 * Groups a user's base info, school and flag sections, each defaulting to null when not supplied.
 */
package com.soltarex.common.account.data

import com.google.gson.annotations.SerializedName

data class UserInfo(
    @SerializedName("info")
    val info: UserBaseInfo? = null,
    @SerializedName("school_info")
    val schoolInfo: School? = null,
    @SerializedName("flag")
    val flag: UserInfoFlag? = null
)
