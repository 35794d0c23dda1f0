/*
 * Holds Gson-parsed login fields; the JSON key sid fills session, and the other keys keep their
 * property names.
 */
package com.soltarex.common.account.data

import com.google.gson.annotations.SerializedName

data class UserAuthInfo(
    @SerializedName("userId")
    val userId: String = "",
    @SerializedName("sid")
    val session: String = "",
    @SerializedName("newRegisterUser")
    val newRegisterUser: Boolean = false
)
