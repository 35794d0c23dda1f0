/*
 * School and campus identifiers of a selection, each defaulting to an empty string.
 */
package com.soltarex.common.account.data

import com.google.gson.annotations.SerializedName

data class SelectSchoolFromRN(
    @SerializedName("school_id")
    val schoolId: String = "",
    @SerializedName("campus_id")
    val campusId: String = ""
)
