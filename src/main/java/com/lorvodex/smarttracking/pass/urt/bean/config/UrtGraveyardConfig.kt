/*
 * Holds the graveyard switch, which is on by default, and its 2000 ms wait time.
 */
package com.lorvodex.smarttracking.pass.urt.bean.config

import androidx.annotation.Keep

@Keep
data class UrtGraveyardConfig(
    // 坟场开关（默认开放）
    var enable: Boolean = true,
    // 等待时长(默认2000ms)
    var retentionTimeMs: Long = 2000,
)
