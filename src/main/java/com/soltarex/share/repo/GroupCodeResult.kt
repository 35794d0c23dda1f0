/*
 * Gson wrapper for the group_code object, defaulting to an empty GroupCodeModel.
 */
package com.soltarex.share.repo

import androidx.annotation.Keep
import com.google.gson.annotations.SerializedName

@Keep
data class GroupCodeResult(
    @SerializedName("group_code")
    var groupCode: GroupCodeModel = GroupCodeModel()
)
