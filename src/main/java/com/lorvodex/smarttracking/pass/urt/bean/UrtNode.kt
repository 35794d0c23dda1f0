/*
 * Carries one URT record for Gson: the point number and key, an index, an event id, and a
 * parameter map that starts empty and stays mutable.
 */
package com.lorvodex.smarttracking.pass.urt.bean

import androidx.annotation.Keep
import com.google.gson.annotations.SerializedName

@Keep
class UrtNode {
    // 点号
    @SerializedName("pId")
    var pId = 0

    // 点key
    @SerializedName("pKey")
    var pKey = ""

    // urt索引
    @SerializedName("urtIndex")
    var urtIndex = 0

    @SerializedName("eventId")
    var eventId = ""

    // 参数表
    @SerializedName("params")
    var params: MutableMap<String, Any> = mutableMapOf()
}
