/*
 * Pairs school and campus identifiers, each defaulting to an empty string.
 */
package com.soltarex.common.account.data

import com.google.gson.annotations.SerializedName

data class LocationInfo(
    @SerializedName("school_id")
    val schoolId: String = "",
    @SerializedName("campus_id")
    val campusId: String = ""
)
