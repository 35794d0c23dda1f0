/*
 * Gson-mapped response envelope holding code, success flag and msg; data is nullable, so a
 * response without a payload can still be represented.
 */
package com.soltarex.api_network

import androidx.annotation.Keep
import com.google.gson.annotations.SerializedName

@Keep
data class BaseResponse<T>(
    @SerializedName("code")
    val code: Int,
    @SerializedName("success")
    val success: Boolean,
    @SerializedName("msg")
    val msg: String,
    @SerializedName("data")
    var data: T? = null,
)
