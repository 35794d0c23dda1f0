package com.lorvodex.net.gen.model

/**
 * 动画贴图分类
 * @property category 贴图分类名称
 * @property stickerAnimations 贴图动画列表
 */
data class Edith2StickerAnimationCategory(
    val category: String? = null,
    val stickerAnimations: Array<Edith2StickerAnimation>? = null
)
