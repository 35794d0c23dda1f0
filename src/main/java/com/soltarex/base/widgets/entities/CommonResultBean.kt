/*
 * A Gson model for a generic response whose error code may arrive as "error_code" or "code"; any
 * absent field keeps its initial value.
 */
package com.soltarex.base.widgets.entities

import androidx.annotation.Keep
import com.google.gson.annotations.SerializedName

@Keep
class CommonResultBean {
    @SerializedName(value = "error_code", alternate = ["code"])
    var errorCode = 0
    @SerializedName("msg")
    var msg = ""

    @SerializedName("result")
    var result = 0

    @SerializedName("success")
    var success = true
}
