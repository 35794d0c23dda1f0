/*
 * A school mapped from JSON, with a nested campus and a derived display name.
 */
package com.soltarex.common.account.data

import com.google.gson.annotations.SerializedName

data class School(
    @SerializedName("school_id")
    var schoolId: String = "",
    @SerializedName("school_name")
    val schoolName: String = "",
    @SerializedName("logo_url")
    val logoUrl: String = "",
    @SerializedName("campus_info")
    val campusInfo: CampusInfo = CampusInfo(),
    @SerializedName("school_status")
    val schoolStatus: Int = 0,
) {
    /**
     * The campus name is appended in full-width brackets only when campusId is non-empty, so
     * school "A" with campus "B" gives "A（B）".
     */
    val fullName
        get() = if (campusInfo.campusId.isEmpty()) schoolName else "${schoolName}（${campusInfo.campusName}）"
}
