/*
 * Gson-mapped code and content pair; both default to empty strings when unset.
 */
package com.soltarex.share.repo

import androidx.annotation.Keep
import com.google.gson.annotations.SerializedName

@Keep
data class GroupCodeModel(
    @SerializedName("code")
    var code: String = "",
    @SerializedName("content")
    var content: String = ""
)
