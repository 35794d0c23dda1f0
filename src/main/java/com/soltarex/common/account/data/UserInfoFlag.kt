/*
 * Carries one Gson-mapped boolean from the key pop_up_campus_star, false by default.
 */
package com.soltarex.common.account.data

import com.google.gson.annotations.SerializedName

data class UserInfoFlag(
    @SerializedName("pop_up_campus_star")
    val popUpCampusStar: Boolean = false
)
