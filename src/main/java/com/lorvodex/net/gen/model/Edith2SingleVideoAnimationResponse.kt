package com.lorvodex.net.gen.model

/**
 * 视频动画响应-单个
 * @property videoAnimation 视频动画
 */
data class Edith2SingleVideoAnimationResponse(
    val videoAnimation: Edith2VideoAnimation? = null
)
