package com.lorvodex.smarttracking.pass

import androidx.annotation.Keep
import com.google.gson.annotations.SerializedName

// 点配置项
@Keep
data class PointItemConfig(
        // 点号
        @SerializedName("pointId")
        val pointId: Int? = null,

        // key
        @SerializedName("pointKey")
        val pointKey: String? = null
)
