/*
 * Level progress: the current and next level, a task count and a finished count as BigDecimal, a
 * progress link and two progression strings, all optional.
 */
package com.lorvodex.net.gen.model

import java.math.BigDecimal

data class JarvisCapaTaskLevelInfo(
    val nowLevel : String? = null ,
    val nextLevel : String? = null ,
    val taskNum : BigDecimal? = null ,
    val taskFinished : BigDecimal? = null ,
    val growthProgressUrl : String? = null ,
    val taskProgression : String? = null ,
    val levelProgression : String? = null ,
)
