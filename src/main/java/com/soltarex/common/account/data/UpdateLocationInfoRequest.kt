/*
 * Holds school and campus identifiers, which Gson writes under the keys school_id and campus_id.
 */
package com.soltarex.common.account.data

import com.google.gson.annotations.SerializedName

data class UpdateLocationInfoRequest(
    @SerializedName("school_id")
    val schoolId: String = "",
    @SerializedName("campus_id")
    val campusId: String = ""
)
