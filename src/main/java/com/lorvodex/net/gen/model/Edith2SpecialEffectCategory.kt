package com.lorvodex.net.gen.model

/**
 * 特效分类
 * @property category 特效分类名称
 * @property specialEffects 特效列表
 */
data class Edith2SpecialEffectCategory(
    val category: String? = null,
    val specialEffects: Array<Edith2SpecialEffect>? = null
)
