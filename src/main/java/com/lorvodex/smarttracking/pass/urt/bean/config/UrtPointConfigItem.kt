/*
 * Ties a point number and key to a set of parameter key entries; all three fields are nullable and
 * default to null.
 */
package com.lorvodex.smarttracking.pass.urt.bean.config

import androidx.annotation.Keep
import com.google.gson.annotations.SerializedName

@Keep
class UrtPointConfigItem(
    // 点号
    @SerializedName("pointId")
    var pointId: Int? = null,

    // key
    @SerializedName("pointKey")
    var pointKey: String? = null,

    // 参数
    @SerializedName("paramKeyList")
    var paramKeyList: Set<UrtPointParamKeyItem>? = null
)
