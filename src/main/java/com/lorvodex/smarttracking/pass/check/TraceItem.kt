package com.lorvodex.smarttracking.pass.check

import androidx.annotation.Keep
import com.google.gson.annotations.SerializedName
import tracking.TraceEnums

// 追踪项
@Keep
data class TraceItem(
        // 点号
        @SerializedName("pId")
        val pId: Int,

        // key
        @SerializedName("pKey")
        val pKey: String,

        // 页面ID
        @SerializedName("pageId")
        val pageId: String,

        // 事件动作
        @SerializedName("action")
        val action: TraceEnums.ActionType,

        // 事件ID
        @SerializedName("eventId")
        val eventId: String
)
