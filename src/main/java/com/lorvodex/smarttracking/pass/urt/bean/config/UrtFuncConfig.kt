/*
 * Holds the URT feature settings, which Gson binds by snake_case keys; URT is off by default, and
 * the far and near queue lengths are 5 each.
 */
package com.lorvodex.smarttracking.pass.urt.bean.config

import androidx.annotation.Keep
import com.google.gson.annotations.SerializedName

/**
 * Every parameter has a default, so a no-argument constructor exists and absent keys keep values
 * such as the 640 and 128 length limits.
 */
@Keep
class UrtFuncConfig(
    // 是否开启URT功能
    @SerializedName("urt_enable")
    var enabledUrt: Boolean = false,

    // URT队列远端长度
    @SerializedName("urt_queue_farend_len")
    var urtQueueFarEndLen: Int = 5,

    // URT队列近端长度
    @SerializedName("urt_queue_nearend_len")
    var urtQueueNearEndLen: Int = 5,

    // 参数总长度上限 (urt_params_all_len_limit)
    @SerializedName("urt_params_all_len_limit")
    var urtParamsAllLenLimit: Int = 640,

    // 单个参数长度上限
    @SerializedName("urt_param_item_len_limit")
    var urtParamItemLenLimit: Int = 128

)
