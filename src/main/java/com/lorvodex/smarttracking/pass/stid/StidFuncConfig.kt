/*
 * Holds the stid feature settings, which Gson fills from snake_case JSON keys; stid stays off
 * unless stid_enable is true.
 */
package com.lorvodex.smarttracking.pass.stid

import androidx.annotation.Keep
import com.google.gson.annotations.SerializedName

/**
 * Gson uses the no-argument constructor, so any missing key keeps its initializer value, such as
 * the 200 length limits.
 */
@Keep
class StidFuncConfig {

    /**
     * stid开关
     */
    @SerializedName("stid_enable")
    var enabledStid = false

    /**
     * stid字段最大长度
     */
    @SerializedName("st_id_max_len")
    var stidMaxLen = 200

    /**
     * stid扩展字段最大长度
     */
    @SerializedName("st_ex_max_len")
    var stidExMaxLen = 200

    /**
     * stid 默认步长配置
     */
    @SerializedName("st_id_def_max_step")
    var stidDefMaxStep = StidDefMaxStep()
}
