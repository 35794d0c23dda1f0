/*
 * Pairs an optional category string with an optional array of animations.
 */
package com.lorvodex.net.gen.model

data class Edith2VideoAnimationModel(
        /**
         * * 视频动画种类
         */
        val category: String? = null,
        val animations: Array<Edith2VideoAnimation>? = null
)
